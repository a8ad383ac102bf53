/*
 * Sets up the app at process start: it stores the application in AppUtil, loads the icon font for
 * GciTextView, turns on debug logging and installs CrashHandler. It then saves a generated app id
 * under K_APPID when the stored value equals the empty string. Last, it starts the push manager
 * and ignores any exception that call throws.
 */
package com.alnevex.rent.lovecar.base;

import android.app.Application;

import com.alnevex.nutil.AppUtil;
import com.alnevex.nutil.Logger;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.comm.PrefsHelper;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.nutil.gcipush.GciPushManager;
import com.alnevex.rent.lovecar.push.PushReceiver;

public class MyApplication  extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        AppUtil.mcontext=this;
        GciTextView.loadTypefaceFromAsset(this,"iconfont/iconfont.ttf");
        Logger.isDebug = true;
        CrashHandler crashHandler = CrashHandler.getInstance();
        // 注册crashHandler
        crashHandler.init(getApplicationContext());

        if ("".equals(PrefsHelper.getInstance(this).getString("K_APPID"))) {
            String appId = AppUtils.generateEncodedUuid();
            PrefsHelper.getInstance(this).putString("K_APPID", appId);
        }

        try {
            GciPushManager.getInstance().initStartGciPushManager(this, "a2", PushReceiver.class, false);
        } catch (Exception e) {

        }
    }
}
