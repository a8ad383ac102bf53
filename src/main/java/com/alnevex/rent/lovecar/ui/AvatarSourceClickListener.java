/*
 * Routes clicks from the avatar source choices to PersonInfoActivity: the take-photo button opens
 * the camera and the pick-photo button opens the gallery.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

import com.alnevex.rent.lovecar.R;

class AvatarSourceClickListener implements View.OnClickListener {

    final PersonInfoActivity activity;

    AvatarSourceClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_take_photo:
                activity.openCamera();
                break;
            case R.id.btn_pick_photo:
                activity.openGallery();
                break;
            // Any other view id does nothing.
            default:
                break;
        }
    }
}
