/*
 * Forwards taps on the submit button to OrderCommentActivity.submitComment; the listener keeps no
 * state of its own.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

// -- helper class: click listener that submits the comment
class CommentSubmitListener implements View.OnClickListener {

    final OrderCommentActivity activity;

    CommentSubmitListener(OrderCommentActivity orderCommentActivity) {
        this.activity = orderCommentActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submitComment();
    }
}
