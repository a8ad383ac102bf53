/*
 * Opens the order detail screen when the order-detail view of a MyEvaluateAdapter row is tapped.
 */
package com.alnevex.rent.lovecar.adapter;

import android.content.Intent;
import android.view.View;

import com.alnevex.rent.lovecar.http.model.order.MyScoreCommentModel;
import com.alnevex.rent.lovecar.ui.OrderDetailActivity;

class OrderDetailClickListener implements View.OnClickListener {
    final MyEvaluateAdapter outer;
    private final MyScoreCommentModel model;

    OrderDetailClickListener(MyEvaluateAdapter adapter, MyScoreCommentModel model) {
        outer = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.outer.activity, OrderDetailActivity.class);
        // The order goes under "responseOrder" and its score list under "MyEvaluateScores"; the
        // activity comes from the adapter's package-private field.
        intent.putExtra("responseOrder", this.model.order);
        intent.putExtra("MyEvaluateScores", this.model.Scores);
        this.outer.activity.startActivity(intent);
    }
}
