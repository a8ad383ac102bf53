/*
 * A click listener whose onClick takes no action.
 */
package com.alnevex.rent.lovecar.adapter;

import android.view.View;

class CarDetailClickListener implements View.OnClickListener{

	@Override
	public void onClick(View v) {
	}

}
