package com.alnevex.nutil.comm.qrcode;

import com.google.zxing.Result;

/**
 * On the UI thread: a found code goes to handleDecode, otherwise the next frame is requested.
 */
class CaptureResultRunnable implements Runnable {
    final CaptureActivity activity;
    private final Result result;

    CaptureResultRunnable(CaptureActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (result != null) {
            activity.handleDecode(result);
        } else {
            activity.requestPreviewFrame();
        }
    }
}
