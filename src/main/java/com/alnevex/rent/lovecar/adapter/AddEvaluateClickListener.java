/*
 * Opens the add-evaluation screen when a row's add-evaluation button in MyEvaluateAdapter is
 * tapped. The intent carries the text and time of the row's first comment and the order number as
 * extras.
 */
package com.alnevex.rent.lovecar.adapter;

import android.content.Intent;
import android.view.View;

import com.alnevex.rent.lovecar.http.model.order.MyScoreCommentModel;
import com.alnevex.rent.lovecar.ui.AddEvaluateActivity;

class AddEvaluateClickListener implements View.OnClickListener {
    final MyEvaluateAdapter outer;
    private final MyScoreCommentModel model;

    AddEvaluateClickListener(MyEvaluateAdapter adapter, MyScoreCommentModel model) {
        outer = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.outer.activity, AddEvaluateActivity.class);
        String firstComment = "";
        String firstCommentTime ="";
        // A null or empty comment list leaves both extras as empty strings rather than omitting
        // them.
        if (this.model.Comments != null && this.model.Comments.size() > 0) {
        	firstComment = this.model.Comments.get(0).CommentText;
        	firstCommentTime = this.model.Comments.get(0).CommentTime;
        }
        intent.putExtra("FirstComment", firstComment);
        intent.putExtra("FirstCommentTime", firstCommentTime);
        // String.valueOf turns the order number into text, so the "OrderNO" extra is a String.
        intent.putExtra("OrderNO", new StringBuilder(String.valueOf(this.model.order.OrderNO)).toString());
        this.outer.activity.startActivity(intent);
    }
}
