package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the speech SDK's SpeechSynthesizer (text to speech through the vendor's
 * cloud, which can't be had). It keeps the parameters, logs each text it is given under the tag
 * "SpeechSynthesizer" in place of speaking it, and reports readiness and completion on the main
 * looper, as the SDK does.
 */
public class SpeechSynthesizer {
    private static final String TAG = "SpeechSynthesizer";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<String, String>();
    private Runnable completion;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.handler.post(() -> listener.onInit(0));
        }
        return synthesizer;
    }

    /**
     * Sets one parameter; the key "params" with a null value clears them all.
     */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    /**
     * Stops the text being spoken, if any, and speaks this one.
     */
    public int startSpeaking(String text, final SynthesizerListener listener) {
        stopSpeaking();
        Log.i(TAG, "speak(" + parameters.get("voice_name") + "): " + text);
        if (listener != null) {
            completion = () -> listener.onCompleted(0);
            handler.post(completion);
        }
        return 0;
    }

    /** Drops the completion of the text being spoken. */
    public void stopSpeaking() {
        if (completion != null) {
            handler.removeCallbacks(completion);
            completion = null;
        }
    }

    public boolean destroy() {
        stopSpeaking();
        parameters.clear();
        return true;
    }
}
