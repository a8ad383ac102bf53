/*
 * Edits the user's nickname. The current nickname and gender come from the intent, and the
 * nickname fills the input box. NickNameSaveListener calls updateUserInfo, which sends the new
 * nickname with the gender, and ModifyNickNameCallback gets the nickname that was sent.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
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
import com.alnevex.rent.lovecar.http.model.user.SendUpdateUserInfoModel;
import com.alnevex.rent.lovecar.session.LoginManager;

/**
 * 修改昵称界面
 */
public class ChangeNickNameActivity extends BaseActivity {
	// 控件
	/** 标题 **/
	private TextView titleView;
	/** 返回按钮 **/
	private GciTextView leftButton;
	/** 昵称输入框 **/
	EditText nickNameInput;
	/** 保存昵称按钮 **/
	private Button saveButton;

	// 其它
	/** 用户昵称 **/
	private String nickName;
	/** 用户性别 **/
	String sex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_change_nick_name);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title_bar);

		// initViews must run before handleIntent, which writes the incoming nickname into
		// nickNameInput.
		initViews();
		handleIntent(getIntent());
		bindListeners();
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		titleView = (TextView) n(R.id.custom_txt_title);
		leftButton = (GciTextView) n(R.id.custom_title_left);
		nickNameInput = (EditText) n(R.id.et_nick_name);
		saveButton = (Button) n(R.id.btn_save_nick_name);

		titleView.setText("修改昵称");
	}

	/**
	 * 绑定监听
	 */
	private void bindListeners() {
		leftButton.setOnClickListener(new NickNameCloseListener(this));
		saveButton.setOnClickListener(new NickNameSaveListener(this));
	}

	/**
	 * 处理Intent
	 * 
	 * @param intent
	 *            Intent
	 */
	private void handleIntent(Intent intent) {
		// 获取上个界面传来的昵称并显示
		if (intent != null) {
			nickName = intent.getStringExtra("NickName");
			sex = intent.getStringExtra("Sex");
			if (nickName != null) {
				// A missing nickname leaves the input box empty instead of showing text.
				nickNameInput.setText(nickName + "");
			}
			// Gender falls back to "女" when it is missing or empty, so the update request always
			// carries a gender when an intent was present.
			if (sex == null || "".equals(sex)) {
				sex = "女";
			}
		}
	}

	/**
	 * 修改昵称
	 */
	final void updateUserInfo(String nickName, String sex) {
		/* 参数 */
		SendUpdateUserInfoModel sendUpdateUserModelInfo = new SendUpdateUserInfoModel();
		sendUpdateUserModelInfo.UserId = LoginManager.getInstance()
				.getLoginResponse().UserId;
		sendUpdateUserModelInfo.SessionKey = LoginManager.getInstance()
				.getLoginResponse().SessionKey;
		sendUpdateUserModelInfo.Source = 0;
		sendUpdateUserModelInfo.AppVer = AppUtils.getVersionName(this);
		sendUpdateUserModelInfo.NickName = nickName;
		// The update endpoint takes the gender with the nickname, so the value kept from the
		// intent is sent back with it.
		sendUpdateUserModelInfo.Gender = sex;

		UserApi.getInstance().httptask("UpdateUserInfo", sendUpdateUserModelInfo,
				this, new ModifyNickNameCallback(this,Object.class, nickName), "");
	}
}
