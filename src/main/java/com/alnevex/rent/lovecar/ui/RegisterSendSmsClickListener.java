/*
 * Sends the registration SMS request after checking the phone number and that an image code was
 * typed; each failed check shows a toast instead. The request carries the phone as user id, the
 * typed code and the key of the last loaded picture, and RegisterSendSmsCallback handles the
 * reply.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.comm.PhoneUtils;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.rent.lovecar.api.UserApi;
import com.alnevex.rent.lovecar.http.model.user.ResponseRegisterSMS;
import com.alnevex.rent.lovecar.http.model.user.SendRegisterSMSModel;

/** 发送手机短信验证码 */
class RegisterSendSmsClickListener implements View.OnClickListener {
	final RegisterActivity activity;

	RegisterSendSmsClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View _view) {
		// 验证手机号
		if(PhoneUtils.isValidPhone(activity.phoneEdit.getText().toString())) {
			// 验证图片验证码
			if(activity.imgCodeEdit.getText().toString().isEmpty()) {
				DialogManager.getInstance().showToast("请输入图片验证码", activity);
			} else {
				SendRegisterSMSModel sendModel = new SendRegisterSMSModel();
				sendModel.UserId = activity.phoneEdit.getText().toString();
				sendModel.Code = activity.imgCodeEdit.getText().toString();
				// Pairs the typed code with the picture it was read from; the check code update
				// task sets this key.
				sendModel.PicId = activity.checkCodeKey;
				sendModel.Source = 0;
				sendModel.AppVer = AppUtils.getVersionName(activity);
				// 发送验证码
				UserApi.getInstance().httptask("RegisterSMS", sendModel, activity, 
						new RegisterSendSmsCallback(this, ResponseRegisterSMS.class), "");
			}
		} else {
			DialogManager.getInstance().showToast("请输入正确的手机号", activity);
		}
	}
}
