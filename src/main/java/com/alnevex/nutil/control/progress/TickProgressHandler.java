/*
 * Drives TickProgressBar's animation on the handler's thread. Every message redraws the bar, and
 * message 2, sent when the circle finishes growing, also calls the bar's callback if one is set.
 */
package com.alnevex.nutil.control.progress;

import android.os.Handler;
import android.os.Message;

class TickProgressHandler extends Handler {
    final TickProgressBar bar;
    TickProgressHandler(TickProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what)
        {
            case 1:
                bar.postInvalidate();
                break;
            case 2:
                bar.postInvalidate();
                if(bar.callBack!=null)
                    bar.callBack.onAnimationEnd();
                break;
            case 3:
                bar.postInvalidate();
                break;
        }
    }


}
