/*
 * Loads the icon font from assets on first use and returns the same cached Typeface afterwards,
 * using the first caller's activity for the assets.
 */
package com.alnevex.rent.lovecar.utils;

import android.app.Activity;
import android.graphics.Typeface;

public class IconFontManager {
    private static Typeface cachedTypeface = null;

    public static Typeface getIconTypeface(Activity activity){
        if (cachedTypeface==null){
            cachedTypeface = Typeface.createFromAsset(activity.getAssets(),"iconfont/iconfont.ttf");
        }
        return cachedTypeface;
    }
}
