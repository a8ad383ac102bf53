/*
 * When a profile save succeeds, it refreshes the nickname and sex labels on the UI thread through
 * ProfileViewUpdater. A billing error changes nothing on screen.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.http.HttpCallback;

class ProfileSaveCallback extends HttpCallback<Object> {

    final PersonInfoActivity activity;

    ProfileSaveCallback(PersonInfoActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void res(Object obj, Object obj1) {
        activity.runOnUiThread(new ProfileViewUpdater(this));
    }

    @Override
    public void onBillError(int i, String s, Object obj1) {

    }


}
