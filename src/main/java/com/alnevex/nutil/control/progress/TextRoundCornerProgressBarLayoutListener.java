/*
 * Does the same job for TextRoundCornerProgressBar, except that the usable background width is the
 * measured width minus the text width. Both width and height are written back into the layout
 * params before the stored progress is redrawn, and it removes itself first so it runs once per
 * registration.
 */
package com.alnevex.nutil.control.progress;

import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class TextRoundCornerProgressBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TextRoundCornerProgressBar bar;

    TextRoundCornerProgressBarLayoutListener(TextRoundCornerProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onGlobalLayout() {
        bar.layoutBackground.getViewTreeObserver()
                .removeOnGlobalLayoutListener(
                        this);
        int height;
        if (Build.VERSION.SDK_INT >= 11) {
            // textWidth must already be set here; for example, a 300 px layout with 60 px of text
            // leaves a 240 px background.
            bar.backgroundWidth = bar.layoutBackground
                    .getMeasuredWidth()
                    - bar.textWidth;
            height = bar.layoutBackground.getMeasuredHeight();
        } else {
            bar.backgroundWidth = bar.layoutBackground.getWidth()
                    - bar.textWidth;
            height = bar.layoutBackground.getHeight();
        }
        bar.backgroundHeight = height == 0 ? (int) bar
                .dp2px(30)
                : height;
        ViewGroup.LayoutParams pr = bar.layoutBackground
                .getLayoutParams();
        // Writes the reduced width back, so the background view itself becomes that narrower size.
        pr.width = bar.backgroundWidth;
        pr.height = bar.backgroundHeight;
        bar.layoutBackground.setLayoutParams(pr);
        bar.setProgress(bar.progress);
    }
}
