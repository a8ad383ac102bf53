/*
 * UI-thread step after the SMS is sent. It disables the send button and schedules the activity's
 * countdownRunnable one second later, which starts the ticks.
 */
package com.alnevex.rent.lovecar.ui;

class SendSmsSuccessUpdater implements Runnable {
    final SendSmsCallback callback;

    SendSmsSuccessUpdater(SendSmsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.callback.activity.sendSmsButton.setEnabled(false);
        callback.callback.activity.handler.postDelayed(callback.callback.activity.countdownRunnable, 1000);
    }
}
