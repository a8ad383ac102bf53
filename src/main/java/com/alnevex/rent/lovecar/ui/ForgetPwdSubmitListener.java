/*
 * Checks the forgot-password form and sends a reset request. onClick tests the fields in a fixed
 * order and stops at the first failure with a toast. Only when every check passes does it build a
 * SendResetPwdModel. It sends that model through UserApi, with a ResetPwdCallback to handle the
 * reply.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.comm.PhoneUtils;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.rent.lovecar.api.UserApi;
import com.alnevex.rent.lovecar.http.model.user.SendResetPwdModel;
import com.alnevex.rent.lovecar.utils.PasswordUtil;

class ForgetPwdSubmitListener implements OnClickListener {

    final ForgetPwdActivity activity;

    ForgetPwdSubmitListener(ForgetPwdActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        if (!PhoneUtils.isValidPhone(activity.phoneInput.getText().toString())) {
            DialogManager.getInstance().showToast("请输入绑定的手机号", activity);
        } else if (activity.smsCodeInput.getText().toString().isEmpty()) {
            DialogManager.getInstance().showToast("请输入验证码", activity);
        } else if (activity.newPwdInput.getText().toString().isEmpty()) {
            DialogManager.getInstance().showToast("请输入新密码", activity);
        } else if (activity.newPwdInput.getText().toString().length() < 6) {
            DialogManager.getInstance().showToast("密码长度不能少于6位", activity);
        } else if (activity.confirmPwdInput.getText().toString().isEmpty()) {
            DialogManager.getInstance().showToast("请重新输入新密码", activity);
        } else if (!activity.newPwdInput.getText().toString().equals(activity.confirmPwdInput.getText().toString())) {
            DialogManager.getInstance().showToast("前后密码输入不一致", activity);
        } else {
            SendResetPwdModel model = new SendResetPwdModel();
            model.UserId = activity.phoneInput.getText().toString();
            model.SMSCode = activity.smsCodeInput.getText().toString();
            // The new password is encrypted before it is sent, using the first eight characters of
            // the phone number as the second argument. LoginSubmitListener encrypts the login
            // password the same way.
            model.Password = PasswordUtil.encrypt(activity.newPwdInput.getText().toString(), activity.phoneInput.getText().toString().substring(0, 8));
            model.Source = 0;
            model.AppVer = AppUtils.getVersionName(activity);

            UserApi.getInstance().httptask("ResetPwd", model, activity,
                    new ResetPwdCallback(this, Object.class), "");
        }
    }

}
