/*
 * Handles a tap on the first star of a comment row: it shows one full and four empty stars and
 * sets that row's score to 1.0.
 */
package com.alnevex.rent.lovecar.adapter;

import android.view.View;

import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.order.ScoreCommentModel;
import com.alnevex.rent.lovecar.ui.OrderCommentActivity;

class StarScoreClickListener implements View.OnClickListener {
	final OrderCommentAdapter adapter;

	@Override
	public void onClick(View v) {
		holder.starView1.setText(R.string.star_full);
		holder.starView2.setText(R.string.star_empty);
		holder.starView3.setText(R.string.star_empty);
		holder.starView4.setText(R.string.star_empty);
		holder.starView5.setText(R.string.star_empty);
		// This assumes the adapter's activity is an OrderCommentActivity and that its score list
		// has an entry at this row position; otherwise the cast or get throws.
		ScoreCommentModel scoreModel = ((OrderCommentActivity)adapter.activity).getScores().get(position);
		scoreModel.Score = 1.0;
	}

	private final OrderCommentAdapter.CommentViewHolder holder;
	private final int position;

	StarScoreClickListener(OrderCommentAdapter adapter, final OrderCommentAdapter.CommentViewHolder holder,int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}
}
