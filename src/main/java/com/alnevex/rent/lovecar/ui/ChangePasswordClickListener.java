/*
 * Opens ChangePasswdActivity from the profile screen with no extras and no result expected, unlike
 * the nickname editor, which is started for a result.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;

class ChangePasswordClickListener implements View.OnClickListener {

    final PersonInfoActivity activity;

    ChangePasswordClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ChangePasswdActivity.class);
        activity.startActivity(intent);
    }
}
