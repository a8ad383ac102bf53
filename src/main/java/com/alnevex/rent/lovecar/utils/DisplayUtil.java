package com.alnevex.rent.lovecar.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtil {
    /**
     * dp 转 px，按屏幕密度四舍五入；例如密度 2.0 时 8dp 为 16px
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
