/*
 * Handles the version check made from the main screen. The reply is copied into a VersionInfo and
 * passed to UpdateManager.checkUpdate. The return value is ignored, so nothing is shown when the
 * app is current. Errors appear in a message dialog.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.nutil.version.UpdateManager;
import com.alnevex.nutil.version.VersionInfo;
import com.alnevex.rent.lovecar.http.model.app.ResponseGetAppLatestInfo;

class MainVersionCheckCallback extends HttpCallback {

    final MainActivity activity;

    MainVersionCheckCallback(MainActivity owner, Class classType) {
        super(classType);
        this.activity = owner;
    }

    @Override
    public void res(Object entity, Object tag) {
        applyLatestAppInfo((ResponseGetAppLatestInfo) entity, tag);
    }

    public void applyLatestAppInfo(ResponseGetAppLatestInfo entity, Object tag) {
        if (entity != null) {
            VersionInfo info = new VersionInfo();
            info.flag = "rent.LoveCar";
            info.fileUrl = entity.FileUrl;
            info.version = entity.AppVer;
            // Appending "" turns a null description into the text "null".
            info.upgradeMsg = entity.AppUpgradeDesc + "";
            UpdateManager.getInstance().checkUpdate(activity,
                    info);
        }
        // The static flag is reset whether or not a reply arrived. The error path leaves it
        // unchanged.
        MainActivity.checkUpdate = false;
    }

    @Override
    public void onBillError(int errorCode, String errorMsg, Object data) {
        DialogManager.getInstance().showMessage("提示", errorMsg, false, null, activity, null);
    }

}
