/*
 * Handles the APPInstall reply for AppInstallManager. On success it stores the returned AppId in
 * the manager's _appId and passes it to the optional callback. On a billing error it passes the
 * unchanged _appId instead.
 */
package com.alnevex.rent.lovecar.utils;

import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.app.ResponseAppInstall;

class AppInstallCallback extends HttpCallback {
    final AppInstallManager owner;
    private final AppInstallManager.AppIdCallback callback;

    AppInstallCallback(AppInstallManager owner, Class cls, AppInstallManager.AppIdCallback callback) {
        super(cls);
        this.owner=owner;
        this.callback=callback;
    }

    @Override
    public void res(Object result, Object ext) {
        final ResponseAppInstall appInstall = (ResponseAppInstall) result;
        handleInstallResponse(appInstall, ext);
    }

    public void handleInstallResponse(ResponseAppInstall appInstall,Object ext) {
        // Overwrites the manager's shared value, so later reads see the server ID.
        owner._appId = appInstall.AppId;
        if (callback!=null){
            callback.onAppIdReceived(owner._appId);
        }
    }

    @Override
    public void onBillError(int errorCode, String msg, Object ext) {
        if (callback!=null){
            callback.onAppIdReceived(owner._appId);
        }
    }
}
