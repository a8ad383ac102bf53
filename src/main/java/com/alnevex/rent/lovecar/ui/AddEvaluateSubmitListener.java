/*
 * Checks the comment text before calling submitComment on the activity, and shows a toast instead
 * when the box is empty.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;
import android.widget.Toast;

class AddEvaluateSubmitListener implements View.OnClickListener {
    final AddEvaluateActivity activity;

    AddEvaluateSubmitListener(AddEvaluateActivity addEvaluateActivity) {
        activity = addEvaluateActivity;
    }

    @Override
    public void onClick(View v) {
        String comment = activity.commentEdit.getText().toString();
        // Only the exact empty string is refused; a comment of only spaces such as "  " still
        // reaches submitComment.
        if (comment == null || "".equals(comment)) {
            Toast.makeText(activity, "评论不能为空", Toast.LENGTH_SHORT).show();
        } else {
            activity.submitComment();
        }
    }
}
