/*
 * Checks the forgot-password form and sends the reset SMS request. The phone number must pass
 * PhoneUtils.isValidPhone and the captcha text must not be empty; each failure has its own toast.
 * The request carries the captcha id stored by CheckCodeImgUpdater, and SendSmsCallback handles
 * the answer.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.comm.PhoneUtils;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.rent.lovecar.api.UserApi;
import com.alnevex.rent.lovecar.http.model.user.ResponseRegisterSMS;
import com.alnevex.rent.lovecar.http.model.user.SendRegisterSMSModel;

class SendSmsClickListener implements View.OnClickListener {
    final ForgetPwdActivity activity;

    SendSmsClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The phone check runs first, so when both fields are wrong only the phone toast appears.
        if (!PhoneUtils.isValidPhone(activity.phoneInput.getText().toString())) {
            DialogManager.getInstance().showToast("请输入正确的手机号", activity);
        } else if (activity.imageCodeInput.getText().toString().isEmpty()) {
            DialogManager.getInstance().showToast("请输入图片验证码", activity);
        } else {
            SendRegisterSMSModel params = new SendRegisterSMSModel();
            params.UserId = activity.phoneInput.getText().toString();
            params.Code = activity.imageCodeInput.getText().toString();
            // checkCodeId pairs the typed code with the picture id that CheckCodeImgUpdater last
            // stored.
            params.PicId = activity.checkCodeId;
            params.Source = 0;
            params.AppVer = AppUtils.getVersionName(activity);
            // ResetPwdSMS names the server operation. The listener itself is given to the
            // callback, which reaches the activity through it.
            UserApi.getInstance().httptask("ResetPwdSMS", params, activity, new SendSmsCallback(this, ResponseRegisterSMS.class), "");
        }
    }
}
