package com.alnevex.nutil.control.progress;

/**
 * Notified by TickProgressHandler once a TickProgressBar's circle has finished growing.
 */
public interface TickProgressCallback {
    void onAnimationEnd();
}
