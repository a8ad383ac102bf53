/*
 * Handles the update offer's two choices. onStart makes one FileDownloader, shows the download
 * dialog with a cancel callback bound to that same downloader, then starts the download with a
 * listener that reports progress and hands the finished file to the installer.
 */
package com.alnevex.nutil.version;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.callback.ActionCallback;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.download.FileDownloader;

/**
 * The update offer: 立即更新 downloads the package with the download dialog, 以后再说 does nothing.
 */
class UpdateChoiceAction implements ActionCallback {
    final BaseActivity activity;
    final VersionInfo info;

    UpdateChoiceAction(BaseActivity activity, VersionInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onStart() {
        // The package is saved as update/flag_version.apk; for example, flag app and version 2.1
        // give update/app_2.1.apk.
        FileDownloader downloader = new FileDownloader(info.fileUrl, "update/" + info.flag + "_" + info.version + ".apk", activity);
        DialogManager.getInstance().showDownload(activity, "正在下载新版本", info.upgradeMsg, new UpdateCancelCallback(downloader));
        downloader.start2(new UpdateDownloadListener(activity));
    }

    @Override
    public void onStop() {
    }
}
