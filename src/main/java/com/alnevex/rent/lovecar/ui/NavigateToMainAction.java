/*
 * Dialog callback used after a failed prize fetch: onPause starts MainActivity and finishes
 * PrizesActivity, and onStart does nothing.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;

import com.alnevex.nutil.base.callback.BaseCallback;

class NavigateToMainAction extends BaseCallback {
    final PrizeFetchCallback owner;

    NavigateToMainAction(PrizeFetchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {
        Intent it = new Intent(owner.activity, MainActivity.class);
        owner.activity.startActivity(it);
        owner.activity.finish();
    }
}
