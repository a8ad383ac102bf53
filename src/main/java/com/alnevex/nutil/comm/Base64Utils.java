/*
 * Base64-encodes bytes with Android's encoder; NO_WRAP keeps the output on one line.
 */
package com.alnevex.nutil.comm;

import android.util.Base64;

/**
 * Base64Utils.java
 * 作用：Base64编码（单行，不换行）
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
