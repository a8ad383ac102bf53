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
        // After a cancel the dialog is already closed and the partial file is not installed.
        if (totalFileSize < 0 || totalDownloaded == totalFileSize) {
            activity.runOnUiThread(new UpdateInstaller(activity, saveFilePath));
        }
    }

    @Override
    public void onError(String url, String message) {
        activity.runOnUiThread(new UpdateInstaller(activity, null));
    }
}
