/*
 * Shows the unread message count on the user fragment's badge when the count is above zero, and
 * hides the badge otherwise.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.rent.lovecar.http.model.msg.ResponseUnReadCount;

class UnReadCountUpdater implements Runnable {
    private final ResponseUnReadCount count;
    final UnReadCountCallback callback;

    UnReadCountUpdater(UnReadCountCallback unReadCountCallback, ResponseUnReadCount count) {
        callback = unReadCountCallback;
        this.count = count;
    }

    public void run() {
        if (count != null) {
            // A Count of 5 shows the text "5" with visibility 0 (VISIBLE). A count of 0, a
            // negative count or a null response sets visibility 8 (GONE).
            if (count.Count > 0) {
                callback.userFragment.messageCountText.setVisibility(0);
                callback.userFragment.messageCountText.setText(new StringBuilder(String.valueOf(count.Count)).toString());
                return;
            }
            callback.userFragment.messageCountText.setVisibility(8);
            return;
        }
        callback.userFragment.messageCountText.setVisibility(8);
    }
}
