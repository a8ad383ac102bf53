/*
 * Validates the registration form in a fixed order and stops at the first failure with a toast:
 * nickname, phone, SMS code, password present, password length, confirmation present, then match.
 * Only when all pass is a register request built and sent, with RegisterSubmitCallback handling
 * the reply.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.comm.PhoneUtils;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.rent.lovecar.api.UserApi;
import com.alnevex.rent.lovecar.http.model.user.SendRegisterModel;
import com.alnevex.rent.lovecar.utils.PasswordUtil;

class RegisterSubmitClickListener implements View.OnClickListener {
	final RegisterActivity activity;

	RegisterSubmitClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View _view) {
		if(activity.nickNameEdit.getText().toString().isEmpty()) {
			DialogManager.getInstance().showToast("请输入昵称", activity);
		} else {
			// 验证手机号
			if(PhoneUtils.isValidPhone(activity.phoneEdit.getText().toString())) {
				// 验证手机短信验证码
				if(activity.smsCodeEdit.getText().toString().isEmpty()) {
					DialogManager.getInstance().showToast("请输入验证码", activity);
				} else {
					// 验证密码
					if(activity.newPwdEdit.getText().toString().isEmpty()) {
						DialogManager.getInstance().showToast("请输入新密码", activity);
					} else {
						// Counted in characters, so "abc12" (5) is refused and "abc123" (6)
						// passes.
						if(activity.newPwdEdit.getText().toString().length() < 6) {
							DialogManager.getInstance().showToast("密码长度不能少于6位", activity);
						} else {
							if(activity.newPwdAgainEdit.getText().toString().isEmpty()) {
								DialogManager.getInstance().showToast("请重新输入新密码", activity);
							} else {
								// Exact, case-sensitive comparison of the two entries.
								if(activity.newPwdEdit.getText().toString().
										equals(activity.newPwdAgainEdit.getText().toString())) {
									SendRegisterModel regModel = new SendRegisterModel();
									regModel.UserId = activity.phoneEdit.getText().toString();
									regModel.SMSCode = activity.smsCodeEdit.getText().toString();
									// The password is encrypted with the first eight characters of
									// the phone number as the second argument; substring(0, 8)
									// needs a phone of at least eight characters.
									regModel.Password = PasswordUtil.encrypt(activity.newPwdEdit.getText().toString(),
											activity.phoneEdit.getText().toString().substring(0, 8));
									regModel.NickName = activity.nickNameEdit.getText().toString();
									// Gender is always sent as an empty string.
									regModel.Gender = "";
									regModel.Source = 0;
									regModel.AppVer = AppUtils.getVersionName(activity);
									// 请求注册
									UserApi.getInstance().httptask("Register", regModel, activity, 
											new RegisterSubmitCallback(this, java.lang.Object.class), "");
								} else {
									DialogManager.getInstance().showToast("两次输入密码不相同", activity);
								}
							}
						}
					}
				}
			} else {
				DialogManager.getInstance().showToast("请输入绑定的手机号", activity);
			}
		}
	}
}
