/*
 * Process-wide login helper: login replays the user id and password saved in AppPreferences, and
 * sendLogin builds and posts the Login request. The reply handler then stores the outcome back
 * here and in preferences, and getLoginResponse serves the cached reply that the order actions
 * read for their session key.
 */
package com.alnevex.rent.lovecar.session;

import android.content.Context;

import com.alnevex.nutil.activity.ActivityStack;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.gcipush.GciPushManager;
import com.alnevex.rent.lovecar.api.UserApi;
import com.alnevex.rent.lovecar.http.model.user.ResponseLogin;
import com.alnevex.rent.lovecar.http.model.user.SendLoginModel;

/**
 * 登录管理类
 *
 */
public class LoginManager {
	public static LoginManager getInstance() {
		if (instance == null) {
			instance = new LoginManager();
		}
		return instance;
	}

	public void login(BaseActivity activity,LoginCallback callback) {
		Context ctx = ActivityStack.getInstance().getAppContext();
		sendLogin(AppPreferences.getInstance(ctx).getUserId(), AppPreferences.getInstance(ctx).getPassword(),activity,callback);
	}

	public interface LoginCallback {
		public void onSuccess();
		public void onError(String error);
	}

	public void sendLogin(String userId, String pwd, BaseActivity activity, LoginCallback callback) {
		SendLoginModel req = new SendLoginModel();
		req.Source = 0;
		req.UserId = userId;
		req.Password = pwd;
		// OperType 0 and the OS release string describe the client, while OperInfo and
		// ApplicationInfo are sent empty.
		req.OperType = 0;
		String osVersion = android.os.Build.VERSION.RELEASE;
		req.OperVer = osVersion;
		req.OperInfo = "";
		req.AppVer = AppUtils.getVersionName(ActivityStack.getInstance().getAppContext());
		req.ApplicationInfo = "";
		req.AppId = GciPushManager.getInstance().getDeviceId(ActivityStack.getInstance().getAppContext());
		UserApi.getInstance().httptask("Login", req, activity, new LoginResponseHandler(this, ResponseLogin.class, req, callback), "");
	}

	public void setLoginResponse(ResponseLogin _loginResponse){
		loginResponse = _loginResponse;
	}
	public ResponseLogin getLoginResponse(){
		// Falls back to the reply saved in preferences only when the field is null, for example
		// after setLoginResponse(null); the field starts as an empty ResponseLogin.
		if(loginResponse==null){
			loginResponse = AppPreferences.getInstance(ActivityStack.getInstance().getAppContext()).getLoginResponse();
		}
		return loginResponse;
	}

	private static LoginManager instance;

	private ResponseLogin loginResponse = new ResponseLogin();
}
