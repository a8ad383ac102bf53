/*
 * On each click, builds a new TakePhotoPopup and shows it centered over the personal info layout.
 * The popup's buttons are wired to the activity's clickListener, which handles whichever photo
 * source the user picks.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.Gravity;
import android.view.View;

import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.view.TakePhotoPopup;

class ShowAvatarDialogClickListener implements View.OnClickListener {

    final PersonInfoActivity activity;

    ShowAvatarDialogClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TakePhotoPopup takePhotoPopup = new TakePhotoPopup(activity, activity.clickListener);
        takePhotoPopup.showAtLocation((View) activity.findViewById(R.id.layout_personal_info_view),
                Gravity.CENTER, 0, 0);
    }
}
