package com.alnevex.nutil.check;

/**
 * Receives plate check events: start, empty, a result code with message, and a built request URL.
 */
public interface CheckListener {
    void onStart();
    void onEmpty();
    void onResult(int code, String message);
    void onUrl(String url);
}
