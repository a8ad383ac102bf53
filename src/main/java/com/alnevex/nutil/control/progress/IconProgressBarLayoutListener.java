/*
 * Reads the icon layout's width into an IconRoundCornerProgressBar after layout and redraws the
 * stored progress once the background width is known too. The background width listener does the
 * same, so whichever of the two runs second redraws.
 */
package com.alnevex.nutil.control.progress;

import android.os.Build;
import android.view.ViewTreeObserver;

class IconProgressBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final IconRoundCornerProgressBar bar;

    IconProgressBarLayoutListener(IconRoundCornerProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first means it runs once per registration.
        bar.iconLayout.getViewTreeObserver().removeOnGlobalLayoutListener(
                this);
        if (Build.VERSION.SDK_INT >= 11) {
            bar.iconWidth = bar.iconLayout.getMeasuredWidth();
        } else {
            bar.iconWidth = bar.iconLayout.getWidth();
        }
        if (bar.backgroundWidth > 0) {
            bar.setProgress(bar.progress);
        }
    }
}
