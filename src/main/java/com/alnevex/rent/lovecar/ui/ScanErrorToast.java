/*
 * Shows a lottery error message as a short toast, using ScanLotteryCallback's scanActivity as the
 * context; it is meant to be posted with runOnUiThread.
 */
package com.alnevex.rent.lovecar.ui;

import android.widget.Toast;

class ScanErrorToast implements Runnable {
    final ScanLotteryCallback outer;
    private final String msg;

    ScanErrorToast(ScanLotteryCallback outer, String msg) {
        this.outer = outer;
        this.msg = msg;
    }

    @Override
    public void run() {
        Toast.makeText(outer.scanActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
