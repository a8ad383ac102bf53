/*
 * Writes a ChoiceBox's checked state into the isSelect field of the one project type it was
 * created for, which the grid adapter reads on the next bind.
 */
package com.alnevex.rent.lovecar.adapter;

import com.alnevex.rent.lovecar.http.model.enterprise.ResponseEnterpriseChildProjectTypes;
import com.alnevex.rent.lovecar.view.ChoiceBox;

class ProjectTypeCheckListener implements ChoiceBox.OnCheckChangeListener{

	private final ResponseEnterpriseChildProjectTypes type;
	
	ProjectTypeCheckListener(ResponseEnterpriseChildProjectTypes type){
		this.type = type;
	}

	@Override
	public void onChange(boolean isChecked) {
		type.isSelect = isChecked;
	}
	
}
