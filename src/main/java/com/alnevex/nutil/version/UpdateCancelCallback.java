/*
 * Keeps the downloader it is given and cancels it each time onStart runs.
 */
package com.alnevex.nutil.version;

import com.alnevex.nutil.base.callback.BaseCallback;
import com.alnevex.nutil.download.FileDownloader;

/**
 * The download dialog's cancel button stops the download.
 */
class UpdateCancelCallback extends BaseCallback {
    final FileDownloader downloader;

    UpdateCancelCallback(FileDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onStart() {
        downloader.cancel();
    }
}
