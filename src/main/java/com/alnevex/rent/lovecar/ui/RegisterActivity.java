/*
 * Registration screen. onCreate sets up the custom title bar, binds the input fields, requests a
 * picture check code straight away, and then registers listener objects built with this activity.
 * loadCheckCodeImg sends the check-code request with a callback that also gets this activity; it
 * is package-visible, so other classes in this package can call it again. countdown, checkCodeKey,
 * handler and countdownTask are package-visible state for those helper classes.
 */
package com.alnevex.rent.lovecar.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.image.ImageLoadingView;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.api.PicApi;
import com.alnevex.rent.lovecar.http.model.pic.ResponseGetCheckCodeImgInfo;
import com.alnevex.rent.lovecar.http.model.pic.SendGetCheckCodeImgInfoModel;

/**
 * 注册
 * 
 */
public class RegisterActivity extends BaseActivity {
	private TextView titleText;
	private GciTextView titleLeftView;
	private Button registerButton;
	
	EditText phoneEdit;
	EditText smsCodeEdit;
	EditText imgCodeEdit;
	EditText newPwdEdit;
	EditText newPwdAgainEdit;
	EditText nickNameEdit;
	
	Button smsCodeButton;
	ImageLoadingView checkCodeImage;
	
	/**
	 * Starts at 0, and nothing in this class sets it.
	 */
	int countdown;
	
	/**
	 * Starts empty and is not read or written anywhere else in this class.
	 */
	String checkCodeKey = "";
	/**
	 * A Handler built with no arguments binds to the looper of the thread that creates the
	 * activity, so anything posted to it runs on that thread.
	 */
	final Handler handler = new Handler();
	/**
	 * Created during field initialization, so the runnable holds this activity from construction
	 * onward; nothing in this class posts it.
	 */
	Runnable countdownTask = new RegisterCountdownRunnable(RegisterActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_register);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
		initViews();
		// The first check-code request goes out during onCreate, before any listener is attached.
		loadCheckCodeImg();
		bindListeners();
	}
	
	private void initViews() {
		titleText = (TextView) findView(R.id.custom_txt_title);
		titleLeftView = (GciTextView) findView(R.id.custom_title_left);
		phoneEdit = (EditText) findView(R.id.et_register_phone_num);
		smsCodeEdit = (EditText) findView(R.id.et_register_SMScode);
		newPwdEdit = (EditText) findView(R.id.et_register_new_pwd);
		newPwdAgainEdit = (EditText) findView(R.id.et_register_new_pwd_again);
		smsCodeButton = (Button) findView(R.id.btn_register_SMScode);
		registerButton = (Button) findView(R.id.btn_register);
		nickNameEdit = (EditText) findView(R.id.et_register_NickName);
		imgCodeEdit = (EditText) findView(R.id.et_register_SMSCodeImg_code);
		checkCodeImage = (ImageLoadingView) findView(R.id.iv_register_get_SMSCodeImg);
		
		// Only the title text is set here; unlike the other screens, its color and left icon text
		// keep the layout defaults.
		titleText.setText("注册");
	}
	
	//获取图形验证码
    final void loadCheckCodeImg() {
        SendGetCheckCodeImgInfoModel paramModel = new SendGetCheckCodeImgInfoModel();
        paramModel.Source = 0;
        paramModel.AppVer = AppUtils.getVersionName(this);

        PicApi.getInstance().httptask("GetCheckCodeImgInfo",
                paramModel, this, new RegisterCheckCodeCallback(RegisterActivity.this, ResponseGetCheckCodeImgInfo.class), "");
    }
	
	
	
	private void bindListeners() {
		//返回
		titleLeftView.setOnClickListener(new RegisterCloseClickListener(RegisterActivity.this));
		
		//获取图形验证码
		checkCodeImage.setOnClickListener(new RegisterCheckCodeRefreshClickListener(this));
		
		//获取短信验证码
		smsCodeButton.setOnClickListener(new RegisterSendSmsClickListener(this));
		
		//注册按钮
		registerButton.setOnClickListener(new RegisterSubmitClickListener(RegisterActivity.this));
	}
}
