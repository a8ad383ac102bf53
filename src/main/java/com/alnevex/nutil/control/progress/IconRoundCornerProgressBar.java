/*
 * A round-corner progress bar with an icon header. The icon layout is inflated through the base
 * constructor. The icon's image, size and padding and the header's rounded color come from the
 * RoundCornerProgress attributes, with defaults of a built-in drawable, 20dp and 5dp. The progress
 * track is the background width less the icon width and both paddings.
 */
package com.alnevex.nutil.control.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.alnevex.until.R;

/**
 * IconRoundCornerProgressBar.java
 * 作用：带图标头部的圆角进度条，进度在图标之后展开
 */
public class IconRoundCornerProgressBar extends RoundCornerProgressBar {
    View iconLayout;
    /**
     * While this is 0, the icon takes nothing off the progress track.
     */
    int iconWidth = 0;

    public IconRoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.round_corner_with_icon_layout);
        iconLayout = findViewById(R.id.round_corner_progress_header);
        ImageView icon = (ImageView) findViewById(R.id.round_corner_progress_icon);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerProgress);
        icon.setImageResource(a.getResourceId(R.styleable.RoundCornerProgress_iconSrc, R.drawable.round_corner_progress_icon));
        int size = a.getDimensionPixelSize(R.styleable.RoundCornerProgress_iconSize, (int) dp2px(20));
        int iconPadding = a.getDimensionPixelSize(R.styleable.RoundCornerProgress_iconPadding, (int) dp2px(5));
        GradientDrawable header = roundRect(a.getColor(R.styleable.RoundCornerProgress_headerColor, 0xff1a5fa8));
        a.recycle();
        icon.getLayoutParams().width = size;
        icon.getLayoutParams().height = size;
        icon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        iconLayout.setBackgroundDrawable(header);
        iconLayout.getViewTreeObserver().addOnGlobalLayoutListener(new IconProgressBarLayoutListener(this));
        // The three-argument base constructor adds no listener of its own, so these two are the
        // only layout listeners on this bar.
        layoutBackground.getViewTreeObserver().addOnGlobalLayoutListener(new IconProgressBarWidthListener(this));
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress < 0 ? 0 : (progress > max ? max : progress);
        // Example: background 300, icon 60 and padding 5 leave 230 px; progress 50 of 100 then
        // gives 115 px.
        applyProgressWidth(backgroundWidth - iconWidth - padding * 2);
    }
}
