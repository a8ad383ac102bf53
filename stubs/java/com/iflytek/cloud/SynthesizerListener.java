package com.iflytek.cloud;

/**
 * Stand-in for the speech SDK's SynthesizerListener: hears when a text given to
 * SpeechSynthesizer.startSpeaking has been spoken (code 0) or failed (any other code).
 */
public interface SynthesizerListener {
    void onCompleted(int code);
}
