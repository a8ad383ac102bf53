/*
 * Keeps login-related settings in a private SharedPreferences file named after the package plus
 * "_preferences": a flag, a first-launch marker, the user id, the password and the last login
 * reply as JSON. Each setter commits at once, so the value is on disk when the call returns.
 */
package com.alnevex.rent.lovecar.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.rent.lovecar.http.model.user.ResponseLogin;

/**
 * SharedPreferences 管理类
 * 
 */
public class AppPreferences {
	private static AppPreferences instance = null;
	private String packageName = "";
	private SharedPreferences prefs;

	public AppPreferences(Context context) {
		this.packageName = context.getPackageName() + "_preferences";
		prefs = context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
	}

	/**
	 * Synchronized so that concurrent first calls build only one instance; the context of the
	 * first call decides the file, and later contexts are ignored.
	 */
	public static synchronized AppPreferences getInstance(Context context) {
		if (instance == null) {
			instance = new AppPreferences(context);
		}
		return instance;
	}

	public void setFlag(int flag) {
		Editor edit = prefs.edit();
		edit.putInt("flag", flag);
		edit.commit();
	}

	public int getFlag() {
		// Returns 0 when no flag was ever stored.
		return prefs.getInt("flag", 0);
	}

	public void  setFirstLaunch(Boolean isFirst){
		Editor edit = prefs.edit();
		edit.putBoolean("isFirst", isFirst);
		edit.commit();
	}
	public void setUserId(String mobileNo){
		Editor edit = prefs.edit();
		edit.putString("userId", mobileNo);
		edit.commit();
	}
	public String getUserId(){
		return prefs.getString("userId", "");
	}
	public void setPassword(String password){
		Editor edit = prefs.edit();
		edit.putString("pwd", password);
		edit.commit();
	}
	public String getPassword(){
		return prefs.getString("pwd", "");
	}

	public void setLoginResponse(String res) {
		// Empty input is skipped, so an earlier saved reply stays in place.
		if (!AppUtils.isEmpty(res)) {
			Editor edit = prefs.edit();
			edit.putString("ResponseLogin", res);
			edit.commit();
		}
	}

	public ResponseLogin getLoginResponse() {
		String userStr = prefs.getString("ResponseLogin", "");
		return AppUtils.gson.fromJson(userStr, ResponseLogin.class);
	}
	
	
}
