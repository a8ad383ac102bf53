/*
 * Receives the user's profile for the user fragment and posts a UserInfoUpdater to the UI thread.
 * This happens only when both the profile and the host activity exist. Errors are ignored.
 */
package com.alnevex.rent.lovecar.fragment;

import android.app.Activity;

import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.user.ResponseUserInfo;

class UserInfoCallback extends HttpCallback {
    final UserFragment userFragment;

    UserInfoCallback(UserFragment userFragment, Class cls) {
        super(cls);
        this.userFragment = userFragment;
    }

    public void res(Object obj, Object obj2) {
        handleUserInfo((ResponseUserInfo) obj, obj2);
    }

    public void onBillError(int code, String msg, Object otherInfo) {
    }

    public void handleUserInfo(ResponseUserInfo userInfo, Object otherInfo) {
        Activity activity = userFragment.getActivity();
        if (userInfo != null && activity != null) {
            activity.runOnUiThread(new UserInfoUpdater(this, userInfo));
        }
    }
}
