/*
 * Tapping the check code image asks the register activity to load a new image code.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

/** 重新加载验证码图片 */
class RegisterCheckCodeRefreshClickListener implements View.OnClickListener {
	final RegisterActivity activity;

	RegisterCheckCodeRefreshClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View _view) {
		activity.loadCheckCodeImg();
	}
}
