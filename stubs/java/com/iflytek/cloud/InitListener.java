package com.iflytek.cloud;

/**
 * Stand-in for the speech SDK's InitListener: tells whether a SpeechSynthesizer is ready
 * (code 0) or failed (any other code).
 */
public interface InitListener {
    void onInit(int code);
}
