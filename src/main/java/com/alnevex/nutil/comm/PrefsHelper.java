/*
 * Reads and writes string settings in one private SharedPreferences file named after the package.
 * Named getters and setters wrap fixed keys, and putString and getString handle any key. Every
 * read defaults to an empty string, and every write commits synchronously before returning.
 */
package com.alnevex.nutil.comm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * PrefsHelper.java
 * 作用：SharedPreferences读写
 */
public class PrefsHelper {
    //存放 key-value
    private SharedPreferences prefs;

    //preference文件名：包名_preferences
    private String packageName = "";
    private static PrefsHelper instance = null;
    public PrefsHelper(Context context) {
        // Example: package a.b gives the file name a.b_preferences.
        packageName = new StringBuilder(String.valueOf(context.getPackageName()))
                .append("_preferences").toString();

        prefs = context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
    }

    /**
     * Only the first Context is used; later calls return the existing helper whatever context they
     * pass.
     */
    public static synchronized PrefsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsHelper(context);
        }
        return instance;

    }


    //存放apk目录
    public void setApkDir(String version) {
        SharedPreferences.Editor editor = prefs.edit();
        // The parameter is stored as the apkDir value regardless of its name.
        editor.putString("apkDir", version);
        editor.commit();
    }

    public String getPushCallback() {
        return prefs.getString("pushCallBack", "");
    }

    //普通推送回调地址
    public void setPushCallback(String version) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pushCallBack", version);
        editor.commit();
    }

    //appid
    public String getAppId() {
        return prefs.getString("AppId", "");
    }

    public void setAppId(String version) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("AppId", version);
        editor.commit();
    }

    //开单接口回调地址
    public String getPushBillSystem() {
        return prefs.getString("pushBillSystem", "");
    }

    public void setPushBillSystem(String version) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pushBillSystem", version);
        editor.commit();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * A missing key and a stored empty string both return an empty string.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }
}
