/*
 * Opens the order comment screen and passes only responseOrder.OrderNO. Because that field is read
 * on click, responseOrder must already be set by then.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;

class CommentClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    CommentClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, OrderCommentActivity.class);
        intent.putExtra("OrderNO", activity.responseOrder.OrderNO);
        activity.startActivity(intent);
    }
}
