/*
 * Runs PlateCheckManager listener calls on the looper it is given, which PlateCheckManager sets to
 * the main looper. Message code 1 triggers onStart, 2 triggers onEmpty, and 3 passes the
 * CheckResult in obj to onResult. Each call is skipped while the manager has no listener.
 */
package com.alnevex.nutil.check;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class CheckHandler extends Handler {
    final PlateCheckManager outer;

    CheckHandler(PlateCheckManager pm, Looper looper) {
        super(looper);
        outer = pm;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (outer.listener != null) outer.listener.onStart();
                break;
            case 2:
                if (outer.listener != null) outer.listener.onEmpty();
                // 无break，继续执行case 3
            case 3:
                PlateCheckManager.CheckResult result = (PlateCheckManager.CheckResult) msg.obj;
                // A null obj skips onResult, so code 2 can be sent without a result attached.
                if (outer.listener != null && result != null) {
                    outer.listener.onResult(result.code, result.message);
                }
                break;
        }
    }
}
