/*
 * On tap, fills all five star views of a comment row and sets the score at this row's position in
 * OrderCommentActivity's score list to 5, so the display and the stored score stay in step.
 */
package com.alnevex.rent.lovecar.adapter;

import android.view.View;

import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.order.ScoreCommentModel;
import com.alnevex.rent.lovecar.ui.OrderCommentActivity;

class ScoreFiveClickListener implements View.OnClickListener {

    final OrderCommentAdapter adapter;
    private final OrderCommentAdapter.CommentViewHolder holder;
    private final int           position;

    ScoreFiveClickListener (OrderCommentAdapter adapter, OrderCommentAdapter.CommentViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick (View arg0) {
        // The star views are updated before the score. The row's position indexes the activity's
        // score list, so the adapter's activity must be an OrderCommentActivity whose getScores
        // holds a ScoreCommentModel at that position, or the casts or get throw.
        holder.starView1.setText (R.string.star_full);
        holder.starView2.setText (R.string.star_full);
        holder.starView3.setText (R.string.star_full);
        holder.starView4.setText (R.string.star_full);
        holder.starView5.setText (R.string.star_full);
        ((ScoreCommentModel)((OrderCommentActivity)adapter.activity).getScores ().get (position)).Score = 5;
    }
}
