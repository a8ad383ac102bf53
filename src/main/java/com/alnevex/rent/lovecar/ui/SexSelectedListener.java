/*
 * Stores the dialog's chosen string in the activity's gender field, then calls updateUserInfo. The
 * field is assigned first so the update sees the new value; s + "" turns a null choice into the
 * text null.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.view.ChooseSexDialog;

class SexSelectedListener implements ChooseSexDialog.OnSexSelectedListener {

    final ChooseSexClickListener sexClickListener;

    SexSelectedListener(ChooseSexClickListener sexClickListener) {
        this.sexClickListener = sexClickListener;
    }

    @Override
    public void onSexSelected(String s) {
        sexClickListener.activity.gender = s + "";
        sexClickListener.activity.updateUserInfo();
    }
}
