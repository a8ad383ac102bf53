/*
 * Dialog listener used after a comment is submitted: onPause finishes the comment page through the
 * callback's activity, and onStart does nothing.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.base.callback.BaseCallback;

class AddEvaluateSuccessListener extends BaseCallback {
    final AddEvaluateCallback outer;

    AddEvaluateSuccessListener(AddEvaluateCallback addEvaluateCallback) {
        super();
        outer = addEvaluateCallback;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {
        outer.activity.finish();
    }
}
