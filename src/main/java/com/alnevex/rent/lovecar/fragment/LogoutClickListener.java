/*
 * Asks for confirmation in a choice dialog before logging out. The button labels come from the
 * user fragment, and LogoutConfirmListener carries out the logout.
 */
package com.alnevex.rent.lovecar.fragment;

import android.view.View;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.DialogManager;

class LogoutClickListener implements View.OnClickListener {
    final UserFragment userFragment;

    LogoutClickListener(UserFragment userFragment) {
        this.userFragment = userFragment;
    }

    public void onClick(View v) {
        DialogManager.getInstance().showChoice("提示", "确定退出当前用户账号吗?", userFragment.dialogButtons, false, new LogoutConfirmListener(this), (BaseActivity) userFragment.getActivity());
    }
}
