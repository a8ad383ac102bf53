/*
 * On the UI thread, stores the loaded profile on the user fragment and fills in its picture,
 * nickname and gender views.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.user.ResponseUserInfo;

class UserInfoUpdater implements Runnable {
    private final ResponseUserInfo userInfo;
    final UserInfoCallback callback;

    UserInfoUpdater(UserInfoCallback userInfoCallback, ResponseUserInfo userInfo) {
        callback = userInfoCallback;
        this.userInfo = userInfo;
    }

    public void run() {
        // Stored here so the person info click listener can pass this profile to the person info
        // screen.
        callback.userFragment.userInfo = userInfo;
        // String.valueOf turns a null picture path into the text "null". The empty-path check
        // below then sets the default image.
        callback.userFragment.personPic.setUrlPath(new StringBuilder(String.valueOf(userInfo.UserPic)).toString());
        if (AppUtils.isEmpty(userInfo.UserPic)) {
            callback.userFragment.personPic.setImageResource(R.drawable.user);
        }
        // The nickname and gender labels are only overwritten when a value is present; empty
        // values leave the previous text in place.
        if (!AppUtils.isEmpty(userInfo.NickName)) {
            callback.userFragment.nickName.setText("昵称：" + userInfo.NickName);
        }
        if (!AppUtils.isEmpty(userInfo.Gender)) {
            callback.userFragment.sex.setText("性别：" + userInfo.Gender);
        }
    }
}
