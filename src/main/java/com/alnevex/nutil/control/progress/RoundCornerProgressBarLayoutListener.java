/*
 * After a layout pass, reads the background layout's size into a RoundCornerProgressBar. When the
 * height measures zero it falls back to 30 dp, then pins that height in the layout params and
 * redraws the stored progress. It removes itself first, so it runs once per registration.
 */
package com.alnevex.nutil.control.progress;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class RoundCornerProgressBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final RoundCornerProgressBar bar;

    RoundCornerProgressBarLayoutListener(RoundCornerProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onGlobalLayout() {
        bar.layoutBackground.getViewTreeObserver().removeOnGlobalLayoutListener(
                this);
        int height;
        if (Build.VERSION.SDK_INT >= 11) {
            bar.backgroundWidth = bar.layoutBackground.getMeasuredWidth();
            height = bar.layoutBackground.getMeasuredHeight();
        } else {
            bar.backgroundWidth = bar.layoutBackground.getWidth();
            height = bar.layoutBackground.getHeight();
        }
        // A zero height becomes 30 dp, converted to pixels by dp2px and truncated to int.
        bar.backgroundHeight = height == 0 ? (int) bar.dp2px(30) : height;
        // The cast requires the background to sit in a LinearLayout; any other params type throws
        // ClassCastException.
        LinearLayout.LayoutParams pr = (LinearLayout.LayoutParams) bar.layoutBackground
                .getLayoutParams();
        pr.height = bar.backgroundHeight;
        bar.layoutBackground.setLayoutParams(pr);
        bar.setProgress(bar.progress);
    }
}
