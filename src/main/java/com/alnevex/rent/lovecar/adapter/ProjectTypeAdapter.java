/*
 * Shows child project types in a grid as check boxes whose checked state lives in each model's
 * isSelect field. getView copies isSelect and TypeName onto the row's ChoiceBox. It then attaches
 * a ProjectTypeCheckListener that writes the box's changes back to that model, so selections
 * survive row recycling.
 */
package com.alnevex.rent.lovecar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alnevex.nutil.base.BaseListAdapter;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseEnterpriseChildProjectTypes;
import com.alnevex.rent.lovecar.view.ChoiceBox;

/**
 * <pre>
 * 说明：
 * 	  服务列表
 * </pre>
 */
public class ProjectTypeAdapter extends BaseListAdapter<ResponseEnterpriseChildProjectTypes, String> {
	
	/** 装载器 */
	private LayoutInflater mInflater = null;
	
	public ProjectTypeAdapter(GridView gridView,
			Activity activity) {
		super(gridView, activity);
		mInflater = LayoutInflater.from(activity);
	}

	@Override
	public boolean filter(ResponseEnterpriseChildProjectTypes model, String query) {
		// Matches a type whose TypeId equals the query; TypeId must be non-null.
		return model.TypeId.equals(query);
	}

	@Override
	public View getView(int index, View container, ViewGroup parent,
			Context context, ResponseEnterpriseChildProjectTypes type) {
		
		ProjectTypeViewHolder holder = null;
		//使用缓存
		if (container == null) {
			container = mInflater.inflate(R.layout.item_car_info_fragment, parent, false);
			holder = new ProjectTypeViewHolder(container);
			container.setTag(holder);
		} else {
			holder = (ProjectTypeViewHolder) container.getTag();
		}
		// The state comes from the model, not the box, because a recycled box may still show
		// another type's state.
		holder.checkBox.setCheckStatus(type.isSelect);
		holder.checkBox.setCheckBoxName(""+type.TypeName);
		// A new listener replaces the old one so that changes go to the type now bound.
		holder.checkBox.setOnChoiceBoxChange(new ProjectTypeCheckListener(type));
		
		return container;
	}

	@Override
	protected void onItemBound(ResponseEnterpriseChildProjectTypes model, int index, View container) {
		
	}
	
	private class ProjectTypeViewHolder {
		
		public ChoiceBox checkBox;
		
		public ProjectTypeViewHolder(View container){
			checkBox = (ChoiceBox) container.findViewById(R.id.cb_main_tain_service);
		}
		
	}

}
