package com.alnevex.nutil.version;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.download.DownloadListener;

/**
 * Shows the download's progress; a complete package is installed, a failure is told in a toast.
 * Runs on the download thread.
 */
class UpdateDownloadListener extends DownloadListener {
    final BaseActivity activity;

    UpdateDownloadListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        DialogManager.getInstance().updateDownloadProgress(activity, progress);
    }

    @Override
    public void onComplete(String url, String saveFilePath, long totalDownloaded, long totalFileSize) {
        // A cancelled or cut-off download is not installed.
        boolean complete = totalFileSize < 0 || totalDownloaded == totalFileSize;
        activity.runOnUiThread(new UpdateInstaller(activity, complete ? saveFilePath : null));
    }

    @Override
    public void onError(String url, String message) {
        activity.runOnUiThread(new UpdateInstaller(activity, null));
    }
}
