/*
 * On tap, shows two full and three empty stars in a comment row and sets the score at this row's
 * position in OrderCommentActivity's score list to 2.
 */
package com.alnevex.rent.lovecar.adapter;

import android.view.View;

import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.order.ScoreCommentModel;
import com.alnevex.rent.lovecar.ui.OrderCommentActivity;

class ScoreTwoClickListener implements View.OnClickListener {

    final OrderCommentAdapter adapter;
    private final OrderCommentAdapter.CommentViewHolder holder;
    private final int           position;

    ScoreTwoClickListener (OrderCommentAdapter adapter, OrderCommentAdapter.CommentViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick (View arg0) {
        // All five views are written, so lowering a rating from a higher value empties the stars
        // above two. The adapter's activity must be an OrderCommentActivity whose score list holds
        // a ScoreCommentModel at position, or the casts or get throw.
        holder.starView1.setText (R.string.star_full);
        holder.starView2.setText (R.string.star_full);
        holder.starView3.setText (R.string.star_empty);
        holder.starView4.setText (R.string.star_empty);
        holder.starView5.setText (R.string.star_empty);
        ((ScoreCommentModel)((OrderCommentActivity)adapter.activity).getScores ().get (position)).Score = 2;
    }
}
