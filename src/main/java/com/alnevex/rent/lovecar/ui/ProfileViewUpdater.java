/*
 * Copies the activity's NickName and gender fields into their labels, so the labels show whatever
 * those fields hold when this runs.
 */
package com.alnevex.rent.lovecar.ui;

class ProfileViewUpdater implements Runnable {

    final ProfileSaveCallback callback;

    ProfileViewUpdater(ProfileSaveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.nickNameText.setText(callback.activity.NickName);
        callback.activity.sexText.setText(callback.activity.gender);
    }
}
