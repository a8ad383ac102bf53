/*
 * Logs the user out after confirmation. It clears the stored flag, user id and password, shows a
 * toast, finishes the tracked activities and starts the main activity. onStop does nothing.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;

import com.alnevex.nutil.activity.ActivityStack;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.callback.ActionCallback;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.rent.lovecar.session.AppPreferences;
import com.alnevex.rent.lovecar.ui.MainActivity;

class LogoutConfirmListener implements ActionCallback {
    final LogoutClickListener logoutClickListener;

    LogoutConfirmListener(LogoutClickListener logoutClickListener) {
        this.logoutClickListener = logoutClickListener;
    }

    public void onStart() {
        // Each preference write looks up the instance again through the fragment's host activity,
        // so the fragment must still be attached here.
        AppPreferences.getInstance((BaseActivity) logoutClickListener.userFragment.getActivity()).setFlag(0);
        AppPreferences.getInstance((BaseActivity) logoutClickListener.userFragment.getActivity()).setUserId(null);
        AppPreferences.getInstance((BaseActivity) logoutClickListener.userFragment.getActivity()).setPassword(null);
        // Toast failures are swallowed so that a failed message cannot stop the logout.
        try {
            DialogManager.getInstance().showToast("已退出登录", (BaseActivity) logoutClickListener.userFragment.getActivity());
        } catch (Exception e) {
        }
        // Passing null means no activity is named to keep.
        ActivityStack.getInstance().finishAllExcept(null);
        logoutClickListener.userFragment.startActivity(new Intent(logoutClickListener.userFragment.getActivity(), MainActivity.class));
    }

    public void onStop() {
    }
}
