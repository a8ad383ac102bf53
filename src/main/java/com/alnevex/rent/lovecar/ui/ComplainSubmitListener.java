/*
 * Submit button on the complaint screen. It reads the entered text, rejects an empty entry with a
 * toast, and otherwise passes the text to submitAdvise.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;
import android.widget.Toast;

class ComplainSubmitListener implements View.OnClickListener {
    final ComplainSuggestActivity activity;

    ComplainSubmitListener(ComplainSuggestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.contentInput.getText().toString();
        // Text made only of spaces is not empty here and is submitted as typed.
        if (content == null || "".equals(content)) {
            Toast.makeText(activity, "投诉建议不能为空", Toast.LENGTH_SHORT).show();
        } else {
            activity.submitAdvise(content);
        }
    }
}
