/*
 * Shows the shared sex-choice dialog with a prompt and two options. The user's pick arrives in
 * SexSelectedListener, which stores it and calls updateUserInfo.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

import com.alnevex.rent.lovecar.view.ChooseSexDialog;

class ChooseSexClickListener implements View.OnClickListener {

    final PersonInfoActivity activity;

    ChooseSexClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ChooseSexDialog.getInstance().showSexDialog(activity, "请选择您的性别", "女", "男",
                new SexSelectedListener(this));
    }
}
