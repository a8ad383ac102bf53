/*
 * Draws a progress bar from two views of an inflated layout: a padded rounded background and a
 * rounded progress view. The progress view's layout width is set to progress/max of the
 * background's inner width. Colors, radius, padding, starting progress and max come from the
 * RoundCornerProgress attributes. Subclasses pass their own layout to the package constructor,
 * which must contain both ids. They reuse roundRect, dp2px and applyProgressWidth.
 */
package com.alnevex.nutil.control.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alnevex.until.R;

/**
 * RoundCornerProgressBar.java
 * 作用：圆角进度条，进度为0到max，在布局完成、宽度已知后绘出
 */
public class RoundCornerProgressBar extends LinearLayout {
    View layoutBackground;
    View layoutProgress;
    int backgroundWidth = 0;
    int backgroundHeight = 0;
    float progress;
    float max;
    int padding;
    float radius;

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.round_corner_layout);
        // Only the public constructor registers this listener; subclasses go through the
        // three-argument one and register their own.
        layoutBackground.getViewTreeObserver().addOnGlobalLayoutListener(new RoundCornerProgressBarLayoutListener(this));
    }

    RoundCornerProgressBar(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(layoutId, this);
        layoutBackground = findViewById(R.id.round_corner_progress_background);
        layoutProgress = findViewById(R.id.round_corner_progress_progress);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerProgress);
        progress = a.getFloat(R.styleable.RoundCornerProgress_progress1, 0);
        max = a.getFloat(R.styleable.RoundCornerProgress_max, 100);
        padding = a.getDimensionPixelSize(R.styleable.RoundCornerProgress_backgroundPadding, 0);
        // The radius must be read before the roundRect calls below; otherwise their corners would
        // use the field's default of 0.
        radius = a.getDimension(R.styleable.RoundCornerProgress_backgroundRadius, dp2px(5));
        layoutBackground.setBackgroundDrawable(roundRect(a.getColor(R.styleable.RoundCornerProgress_backgroundColor, 0xffdddddd)));
        layoutProgress.setBackgroundDrawable(roundRect(a.getColor(R.styleable.RoundCornerProgress_progressColor, 0xff2d8cf0)));
        a.recycle();
        layoutBackground.setPadding(padding, padding, padding, padding);
    }

    GradientDrawable roundRect(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Clamps the value to 0..max; the bar is drawn once its width is known.
     */
    public void setProgress(float progress) {
        // Clamps the value, e.g. -5 becomes 0 and 150 with max 100 becomes 100.
        this.progress = progress < 0 ? 0 : (progress > max ? max : progress);
        applyProgressWidth(backgroundWidth - padding * 2);
    }

    void applyProgressWidth(int available) {
        // While widths are still 0, no width is applied, but the clamped value stays stored in
        // progress.
        if (backgroundWidth <= 0 || available <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = layoutProgress.getLayoutParams();
        // Example: 200 px available and progress 30 of 100 give 60 px; the cast drops any
        // fraction.
        lp.width = (int) (available * progress / max);
        layoutProgress.setLayoutParams(lp);
    }
}
