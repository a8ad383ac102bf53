/*
 * Reads the background layout's width into an IconRoundCornerProgressBar after layout. The icon
 * listener does the same for the icon, and whichever of the two runs last calls setProgress.
 */
package com.alnevex.nutil.control.progress;

import android.os.Build;
import android.view.ViewTreeObserver;

class IconProgressBarWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final IconRoundCornerProgressBar bar;

    IconProgressBarWidthListener(IconRoundCornerProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onGlobalLayout() {
        bar.layoutBackground.getViewTreeObserver().removeOnGlobalLayoutListener(
                this);
        if (Build.VERSION.SDK_INT >= 11) {
            bar.backgroundWidth = bar.layoutBackground.getMeasuredWidth();
        } else {
            bar.backgroundWidth = bar.layoutBackground.getWidth();
        }
        // A zero icon width here means the icon has not been measured, so the redraw is left to
        // the icon listener.
        if (bar.iconWidth > 0) {
            bar.setProgress(bar.progress);
        }
    }
}
