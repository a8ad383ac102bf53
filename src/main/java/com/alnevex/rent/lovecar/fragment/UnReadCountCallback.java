/*
 * Receives the unread message count for the user fragment and posts an UnReadCountUpdater to the
 * UI thread. Errors are ignored.
 */
package com.alnevex.rent.lovecar.fragment;

import android.app.Activity;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.msg.ResponseUnReadCount;

class UnReadCountCallback extends HttpCallback {
    final UserFragment userFragment;

    UnReadCountCallback(UserFragment userFragment, Class cls) {
        super(cls);
        this.userFragment = userFragment;
    }

    public void res(Object obj, Object obj2) {
        handleUnReadCount((ResponseUnReadCount) obj, obj2);
    }

    public void onBillError(int code, String msg, Object otherInfo) {
    }

    public void handleUnReadCount(ResponseUnReadCount count, Object otherInfo) {
        // A fragment with no activity drops the result. A null count is still posted, and the
        // updater hides the badge for it.
        Activity activity = userFragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new UnReadCountUpdater(this, count));
        }
    }
}
