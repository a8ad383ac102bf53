/*
 * A TextView whose constructors apply one typeface shared by all instances, loaded from an app
 * asset by loadTypefaceFromAsset. Views built before that call, or while it is unset, keep the
 * default typeface.
 */
package com.alnevex.nutil.fonticon;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class GciTextView extends TextView {
    private static Typeface customTypeface = null;

    public GciTextView(Context context) {
        this(context, null);
    }

    public GciTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GciTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (customTypeface != null)
            setTypeface(customTypeface);
    }

    public static void loadTypefaceFromAsset(Context context, String assetName) {
        // Replaces the shared typeface for views created later; views that already exist are not
        // changed, because only the constructor applies it.
        GciTextView.customTypeface = Typeface.createFromAsset(context.getAssets(), assetName);
    }
}
