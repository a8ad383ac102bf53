/*
 * Shows the crash toast from its own thread, whose Looper keeps running until CrashHandler kills
 * the process.
 */
package com.alnevex.rent.lovecar.base;

import android.os.Looper;
import android.widget.Toast;

/**
 * 在独立线程中准备 Looper 并弹出崩溃提示
 */
class CrashToastThread extends Thread {
    final CrashHandler crashHandler;

    CrashToastThread(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(crashHandler.mContext, "很抱歉,程序出现异常,异常信息已被记录,期待我们更好的改进，程序即将退出.", Toast.LENGTH_SHORT).show();
        Looper.loop();
    }
}
