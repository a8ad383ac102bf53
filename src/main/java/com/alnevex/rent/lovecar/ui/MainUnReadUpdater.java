/*
 * Applies an unread count to MainActivity's badge text view on the UI thread.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

import com.alnevex.rent.lovecar.http.model.msg.ResponseUnReadCount;

class MainUnReadUpdater implements Runnable {

    final MainUnReadCallback owner;

    private final ResponseUnReadCount entity;

    MainUnReadUpdater(MainUnReadCallback owner, ResponseUnReadCount entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void run() {
        if (entity != null) {
            // A count of 3 shows the badge with the text "3". A count of 0 or less, or a null
            // response, hides the badge with GONE so it takes no space.
            if (entity.Count > 0) {
                owner.activity.unreadCountText.setVisibility(View.VISIBLE);
                owner.activity.unreadCountText.setText(entity.Count + "");
            } else {
                owner.activity.unreadCountText.setVisibility(View.GONE);
            }
        } else {
            owner.activity.unreadCountText.setVisibility(View.GONE);
        }
    }

}
