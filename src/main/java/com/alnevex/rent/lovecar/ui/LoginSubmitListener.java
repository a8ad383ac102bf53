/*
 * Checks the login form and starts login. The phone must pass PhoneUtils.isValidPhone and the
 * password must not be empty, or a toast names the field that is wrong. Valid input goes to
 * LoginManager.sendLogin with a LoginResultCallback that handles the reply.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alnevex.nutil.comm.PhoneUtils;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.rent.lovecar.session.LoginManager;
import com.alnevex.rent.lovecar.utils.PasswordUtil;

class LoginSubmitListener implements OnClickListener {

    final LoginActivity activity;

    LoginSubmitListener(LoginActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        if (!PhoneUtils.isValidPhone(activity.phoneInput.getText().toString())) {
            DialogManager.getInstance().showToast("请输入正确的手机号", activity);
        } else if (activity.pwdInput.getText().toString().isEmpty()) {
            DialogManager.getInstance().showToast("请输入正确的密码", activity);
        } else {
            String phone = activity.phoneInput.getText().toString();
            // The password is encrypted with the first eight characters of the phone number, the
            // same way ForgetPwdSubmitListener encrypts a reset password.
            String pwd = PasswordUtil.encrypt(activity.pwdInput
                    .getText().toString(), activity.phoneInput.getText().toString().substring(0, 8));

            LoginManager.getInstance().sendLogin(phone, pwd, activity,
                    new LoginResultCallback(this));
        }

    }

}
