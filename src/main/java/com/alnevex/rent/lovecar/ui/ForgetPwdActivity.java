/*
 * Screen for resetting a password using the phone number, an image captcha and an SMS code.
 * onCreate finds the inputs and requests a first captcha image from the picture API. It then wires
 * the back button, captcha image, SMS button and submit button to listener classes built with this
 * activity. The package-private fields hold the inputs and the shared state that same-package
 * classes can reach: the captcha id, a Handler, a CodeCountdownTask runnable and the seconds
 * counter.
 */
package com.alnevex.rent.lovecar.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.control.image.ImageLoadingView;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.api.PicApi;
import com.alnevex.rent.lovecar.http.model.pic.ResponseGetCheckCodeImgInfo;
import com.alnevex.rent.lovecar.http.model.pic.SendGetCheckCodeImgInfoModel;

public class ForgetPwdActivity extends BaseActivity {
    EditText phoneInput;
    EditText smsCodeInput;
    EditText newPwdInput;
    EditText confirmPwdInput;
    Button sendSmsButton;
    private TextView titleText;
    private GciTextView backButton;
    private Button reviseButton;
    EditText imageCodeInput;
    ImageLoadingView checkCodeImage;

    /**
     * 图形验证码的ID
     */
    String checkCodeId ="";

    /**
     * Created with the activity on the main thread, so runnables posted to it run on the UI
     * thread.
     */
    final Handler handler = new Handler();
    /**
     * Built with this activity; countdownSeconds starts at 0 until something sets it.
     */
    Runnable countdownRunnable = new CodeCountdownTask(this);
    int countdownSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_forget_pwd);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        initViews();
        // The first captcha is fetched as soon as the views exist, before any listener is
        // attached.
        requestCheckCodeImage();
        bindListeners();
    }

    private void initViews() {
        titleText=findView(R.id.custom_txt_title);
        backButton=findView(R.id.custom_title_left);
        phoneInput=findView(R.id.et_forget_pwd_phone_num);
        smsCodeInput=findView(R.id.et_forget_pwd_SMScode);
        newPwdInput=findView(R.id.et_forget_pwd_new_pwd);
        confirmPwdInput=findView(R.id.et_forget_pwd_new_pwd_again);
        sendSmsButton=findView(R.id.btn_forget_pwd_SMScode);
        reviseButton=findView(R.id.btn_forget_pwd_revise);

        imageCodeInput=findView(R.id.et_forget_SMSCodeImg_code);
        checkCodeImage=findView(R.id.iv_forget_get_SMSCodeImg);


        titleText.setText("重置密码");
    }

    /**
     * Sends only source 0 and the app version; CheckCodeImgCallback, built with this activity,
     * handles the ResponseGetCheckCodeImgInfo reply. Package-private, so classes in the same
     * package can ask for a fresh captcha.
     */
    final void requestCheckCodeImage() {
        SendGetCheckCodeImgInfoModel model= new SendGetCheckCodeImgInfoModel();
        model.Source=0;
        model.AppVer= AppUtils.getVersionName(this);

        PicApi.getInstance().httptask("GetCheckCodeImgInfo", model,this,new CheckCodeImgCallback(this,ResponseGetCheckCodeImgInfo.class),"");

    }

    private void bindListeners() {
        backButton.setOnClickListener(new ForgetPwdBackListener(this));
        checkCodeImage.setOnClickListener(new RefreshCaptchaListener(this));
        sendSmsButton.setOnClickListener(new SendSmsClickListener(this));
        reviseButton.setOnClickListener(new ForgetPwdSubmitListener(this));
    }
}
