package com.alnevex.nutil.version;

import android.content.Intent;
import android.net.Uri;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.DialogManager;

import java.io.File;

/**
 * Closes the download dialog on the UI thread, then opens the package installer for the
 * downloaded file, or tells of the failure when there is none.
 */
class UpdateInstaller implements Runnable {
    final BaseActivity activity;
    final String filePath;

    UpdateInstaller(BaseActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        DialogManager.getInstance().dismissDownload(activity);
        if (filePath == null) {
            DialogManager.getInstance().showToast("下载失败", activity);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
