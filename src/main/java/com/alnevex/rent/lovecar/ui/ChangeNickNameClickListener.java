/*
 * Opens the nickname editor with the current NickName and gender as extras. It is started for a
 * result with request code 3, which the profile activity's result handling has to match.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;

class ChangeNickNameClickListener implements View.OnClickListener {

    final PersonInfoActivity activity;

    ChangeNickNameClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ChangeNickNameActivity.class);
        intent.putExtra("NickName", activity.NickName);
        intent.putExtra("Sex", activity.gender);
        activity.startActivityForResult(intent, 3);
    }
}
