/*
 * Obtains an app ID for the device. fetchAppId first asks GciPushManager for a stored device ID.
 * If there is one, it is kept and reported to the callback at once; otherwise the device is
 * registered through the APPInstall call, and AppInstallCallback reports the answer later. The
 * shared instance is created on the first getInstance call.
 */
package com.alnevex.rent.lovecar.utils;

import android.content.Context;
import android.os.Build;

import com.alnevex.nutil.activity.ActivityStack;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.gcipush.GciPushManager;
import com.alnevex.rent.lovecar.api.AppApi;
import com.alnevex.rent.lovecar.http.model.app.ResponseAppInstall;
import com.alnevex.rent.lovecar.http.model.app.SendAppInstallModel;

/**
 *  apk安装后应上传安装信息
 *  获得用于推送使用的AppId
 */
public class AppInstallManager {
    private static AppInstallManager instance=null;
    public interface AppIdCallback{
        void onAppIdReceived(String appId);
    }

    public static AppInstallManager getInstance(){
        if (instance==null){
            instance=new AppInstallManager();
        }
        return instance;
    }

    /**
     * Keeps this initial text until a local or server ID replaces it, and it is what a failed
     * request reports.
     */
    String _appId="服务器传过来的APPID原用于推送,现在没用了";

    public String fetchAppId(Context context, AppIdCallback callback) {
		// 先获取存在本地的AppID
		String localAppId = GciPushManager.getInstance().getDeviceId(ActivityStack.getInstance().getAppContext());
		if ("".equals(localAppId) || localAppId == null) {
            SendAppInstallModel sendAppInstall = new SendAppInstallModel();
            sendAppInstall.Source = 0;
            // The device identifier falls back from IMEI to MAC address to a generated UUID.
            if (!AppUtils.isEmpty(AppUtils.getImei(context)))
                sendAppInstall.Imei = AppUtils.getImei(context);
            else if (!AppUtils.isEmpty(AppUtils.getMacAddress2(context)))
                sendAppInstall.Imei = AppUtils.getMacAddress2(context);
            else
                sendAppInstall.Imei = AppUtils.generateUuid();
            sendAppInstall.OperVer = Build.VERSION.RELEASE;
            sendAppInstall.AppInfo = "";
            sendAppInstall.AppVer = AppUtils.getVersionName(context);
            sendAppInstall.AppType = 0;
            // The context must be a BaseActivity for this cast; the reply arrives asynchronously.
            AppApi.getInstance().httptask("APPInstall",
                    sendAppInstall,
                    (BaseActivity) context,
                    new AppInstallCallback(this,ResponseAppInstall.class, callback), "");
		} else {
            // _appId is updated here only when a callback is given.
            if (callback != null) {
                _appId=localAppId;
                callback.onAppIdReceived(localAppId);
            }
		}
		// In the registration branch this is the empty or null local value, so the real ID comes
		// only through the callback.
		return localAppId;
	}
}
