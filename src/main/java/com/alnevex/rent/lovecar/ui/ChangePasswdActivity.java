/*
 * Changes the user's password. PasswdSubmitListener calls changePassword with the old and new
 * password. Both passwords are encrypted before the request is sent, and the whole request model
 * is passed to ModifyPasswdCallback.
 */
package com.alnevex.rent.lovecar.ui;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.api.UserApi;
import com.alnevex.rent.lovecar.http.model.user.SendModifyPwdModel;
import com.alnevex.rent.lovecar.session.LoginManager;
import com.alnevex.rent.lovecar.utils.PasswordUtil;

/**
 * 修改密码
 */
public class ChangePasswdActivity extends BaseActivity {
	// 控件
	/** 标题 **/
	private TextView titleView;
	/** 返回按钮 **/
	private GciTextView leftButton;
	/** 旧密码输入框 **/
	EditText oldPwdInput;
	/** 新密码输入框 **/
	EditText newPwdInput;
	/** 修改按钮 **/
	private Button changeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_change_passwd);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title_bar);

		initViews();
		bindListeners();
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		titleView = (TextView) n(R.id.custom_txt_title);
		leftButton = (GciTextView) n(R.id.custom_title_left);
		oldPwdInput = (EditText) n(R.id.et_old_pwd);
		newPwdInput = (EditText) n(R.id.et_new_pwd);
		changeButton = (Button) n(R.id.btn_change_pwd);

		titleView.setText("修改密码");
	}

	/**
	 * 添加监听
	 */
	private void bindListeners() {
		leftButton.setOnClickListener(new PasswdCloseListener(this));
		changeButton.setOnClickListener(new PasswdSubmitListener(this));
	}

	/**
	 * 修改密码
	 *
	 * @param oldPassword
	 *            旧密码
	 * @param newPassword
	 *            新密码
	 */
	public void changePassword(String oldPassword, String newPassword) {
		/* 参数 */
		SendModifyPwdModel sendModifyPwd = new SendModifyPwdModel();
		sendModifyPwd.UserId = LoginManager.getInstance().getLoginResponse().UserId;
		sendModifyPwd.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
		sendModifyPwd.Source = 0;
		sendModifyPwd.AppVer = AppUtils.getVersionName(this);
		// Both passwords are encrypted with PasswordUtil, keyed by the first 8 characters of the
		// logged-in UserId; substring(0, 8) throws StringIndexOutOfBoundsException if the id is
		// shorter than 8 characters.
		sendModifyPwd.OldPassword = PasswordUtil.encrypt(
				oldPassword,
				LoginManager.getInstance().getLoginResponse().UserId
				.substring(0, 8));
		sendModifyPwd.Password = PasswordUtil.encrypt(newPassword,
												LoginManager.getInstance().getLoginResponse().UserId
												.substring(0, 8));

		// The callback gets the request model it came from, so it can read the values that were
		// sent.
		UserApi.getInstance().httptask("ModifyPwd", sendModifyPwd,
				ChangePasswdActivity.this,
				new ModifyPasswdCallback(this, Object.class,sendModifyPwd), "");
	}
}
