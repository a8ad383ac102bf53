/*
 * Handles the latest-version reply on the about screen. res casts the response and passes it to
 * checkLatestVersion, which copies the server fields into a VersionInfo and hands it to
 * UpdateManager. If UpdateManager reports no update, or no reply arrives, a dialog says the app is
 * current. Server errors are shown as a message dialog.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.nutil.version.UpdateManager;
import com.alnevex.nutil.version.VersionInfo;
import com.alnevex.rent.lovecar.http.model.app.ResponseGetAppLatestInfo;

class AboutUsVersionCallback extends HttpCallback {

    final AboutUsActivity activity;

    AboutUsVersionCallback(AboutUsActivity owner, Class classType) {
        super(classType);
        this.activity = owner;
    }

    @Override
    public void res(Object entity, Object tag) {
        checkLatestVersion((ResponseGetAppLatestInfo) entity, tag);
    }

    public void checkLatestVersion(ResponseGetAppLatestInfo entity, Object tag) {
        if (entity != null) {
            VersionInfo info = new VersionInfo();
            info.flag = "rent.LoveCar";
            info.fileUrl = entity.FileUrl;
            info.version = entity.AppVer;
            info.upgradeMsg = entity.AppUpgradeDesc;
            // A false result means no update was started, so the user still gets a reply. That
            // dialog shows the server's version number, not the installed one.
            if (!UpdateManager.getInstance().checkUpdate(activity,
                    info)) {
                DialogManager.getInstance().showMessage("提示", "已是最新版，当前版本为" + info.version, false, null, activity, null);
            }
        } else {
            // With no server info, the locally installed version from AppUtils is shown instead.
            DialogManager.getInstance().showMessage("提示", "已是最新版，当前版本为" + AppUtils.getVersionName(activity), false, null, activity, null);
        }
    }

    @Override
    public void onBillError(int errorCode, String errorMsg, Object data) {
        DialogManager.getInstance().showMessage("提示", errorMsg, false, null, activity, null);
    }

}
