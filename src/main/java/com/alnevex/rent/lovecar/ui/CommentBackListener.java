/*
 * Handles the back button on the order comment page by hiding the soft keyboard and then closing
 * the page.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

// -- click listener: back button on order comment page (hides keyboard and finishes)
class CommentBackListener implements View.OnClickListener {

    final OrderCommentActivity activity;

    CommentBackListener(OrderCommentActivity orderCommentActivity) {
        this.activity = orderCommentActivity;
    }

    @Override
    public void onClick(View v) {
        // getCurrentFocus can be null when no view has focus; the exception is swallowed so finish
        // still runs. Flag 2 is HIDE_NOT_ALWAYS.
        try {
            ((InputMethodManager) this.activity.getSystemService("input_method"))
                    .hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 2);
        } catch (Exception e) {
        }
        this.activity.finish();
    }
}
