/*
 * A round-corner progress bar with a text label, inflated from its own layout through the base
 * constructor. The label's width, padding, color and size come from the RoundCornerProgress
 * attributes, with defaults of 50dp, 5dp, dark gray and 14dp. The unit defaults to %. The first
 * text is the textProgress attribute, or else the starting progress followed by the unit.
 */
package com.alnevex.nutil.control.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.alnevex.until.R;

/**
 * TextRoundCornerProgressBar.java
 * 作用：右侧带进度文字的圆角进度条
 */
public class TextRoundCornerProgressBar extends RoundCornerProgressBar {
    int textWidth;
    TextView textProgress;
    String unit;
    boolean autoTextChange;

    public TextRoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.round_corner_with_text_layout);
        textProgress = (TextView) findViewById(R.id.round_corner_progress_text);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerProgress);
        textWidth = a.getDimensionPixelSize(R.styleable.RoundCornerProgress_textProgressWidth, (int) dp2px(50));
        int textPadding = a.getDimensionPixelSize(R.styleable.RoundCornerProgress_textProgressPadding, (int) dp2px(5));
        textProgress.setTextColor(a.getColor(R.styleable.RoundCornerProgress_textProgressColor, 0xff333333));
        textProgress.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.RoundCornerProgress_textProgressSize, dp2px(14)));
        unit = a.getString(R.styleable.RoundCornerProgress_textProgressUnit);
        autoTextChange = a.getBoolean(R.styleable.RoundCornerProgress_autoTextChange, true);
        String text = a.getString(R.styleable.RoundCornerProgress_textProgress);
        a.recycle();
        // getString gives null when the attribute is absent, so % applies then.
        if (unit == null) {
            unit = "%";
        }
        textProgress.getLayoutParams().width = textWidth;
        textProgress.setPadding(textPadding, 0, textPadding, 0);
        // The progress is truncated, so a starting value of 37.9 shows 37%.
        textProgress.setText(text != null ? text : (int) progress + unit);
        // Like the icon bar, it registers its own listener because the three-argument constructor
        // adds none.
        layoutBackground.getViewTreeObserver().addOnGlobalLayoutListener(new TextRoundCornerProgressBarLayoutListener(this));
    }

    /**
     * With autoTextChange the text follows the value, e.g. 42 with unit % shows 42%.
     */
    @Override
    public void setProgress(float progress) {
        // The base class clamps first and the text reads this.progress, so setProgress(120) with
        // max 100 shows 100%; with autoTextChange off the label keeps its last text.
        super.setProgress(progress);
        if (autoTextChange) {
            textProgress.setText((int) this.progress + unit);
        }
    }
}
