/*
 * HTTP callback for the Login request. On success it saves the credentials from the sent request,
 * marks the app as launched and logged in, stores the reply as JSON and caches it in LoginManager
 * before telling the caller.
 */
package com.alnevex.rent.lovecar.session;

import android.content.Context;

import com.alnevex.nutil.activity.ActivityStack;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.user.ResponseLogin;
import com.alnevex.rent.lovecar.http.model.user.SendLoginModel;

class LoginResponseHandler extends HttpCallback {

	@Override
	public void res(Object res, Object tag) {
		ResponseLogin responseLogin = (ResponseLogin)res;
		onLoginSuccess(responseLogin, tag);
	}

	public void onLoginSuccess(ResponseLogin res, Object tag) {
		Context ctx = ActivityStack.getInstance().getAppContext();
		// The credentials come from the request model, not the reply, so what is saved is exactly
		// what the user sent.
		AppPreferences.getInstance(ctx).setUserId(model.UserId);
		AppPreferences.getInstance(ctx).setPassword(model.Password);
		AppPreferences.getInstance(ctx).setFirstLaunch(false);
		AppPreferences.getInstance(ctx).setFlag(1);
		AppPreferences.getInstance(ctx).setLoginResponse(AppUtils.gson.toJson(res));
		LoginManager.getInstance().setLoginResponse(res);
		// The callback runs last, so it can already read the saved reply.
		if(callback!=null){
			callback.onSuccess();
		}
	}

	@Override
	public void onBillError(int code, String msg, Object tag) {
		if(callback!=null){
			callback.onError(msg);
		}
	}

	private final LoginManager.LoginCallback callback;
	private final SendLoginModel model;
	final LoginManager manager;

	LoginResponseHandler(LoginManager manager, Class<?> clazz, SendLoginModel model, LoginManager.LoginCallback cb) {
		super(clazz);
		this.manager = manager;
		this.model=model;
		this.callback=cb;
	}
	
}
