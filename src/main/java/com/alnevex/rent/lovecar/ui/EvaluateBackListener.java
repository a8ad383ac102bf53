/*
 * Closes the evaluation page when its back button is tapped, returning to whatever page sits below
 * it on the stack.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

// -- click listener: back button on evaluate page
class EvaluateBackListener implements View.OnClickListener {

    final MyEvaluateActivity activity;

    EvaluateBackListener(MyEvaluateActivity myEvaluateActivity) {
        this.activity = myEvaluateActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
