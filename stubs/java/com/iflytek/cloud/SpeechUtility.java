package com.iflytek.cloud;

import android.content.Context;

/**
 * Plain stand-in for the speech SDK's SpeechUtility, which registers the app id with the vendor's
 * speech cloud; that cloud can't be had, so there is nothing to register with.
 */
public class SpeechUtility {
    private SpeechUtility() {
    }

    /**
     * @param params "appid=..." and further key=value pairs, comma separated
     */
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
