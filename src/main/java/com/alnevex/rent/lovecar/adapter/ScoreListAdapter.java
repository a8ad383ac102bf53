/*
 * Binds each scored evaluation item to a row showing its title, a full-width colon and a five-star
 * rating. The score maps to one to five full stars through bands of width one that are closed at
 * the top. Each branch sets all five star views, so a recycled row keeps no stars from the item it
 * showed before.
 */
package com.alnevex.rent.lovecar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseListAdapter;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.order.ScoresModel;

public class ScoreListAdapter extends BaseListAdapter {

	private LayoutInflater mInflater = null;

	public ScoreListAdapter(ListView listView, Activity activity) {
		super(listView, activity);
		mInflater = LayoutInflater.from(activity);

	}

	/**
	 * Holds the title and five star views so recycled rows skip findViewById.
	 */
	private class ViewHolder {

		public TextView orderCommentName;
		private GciTextView star1;
		private GciTextView star2;
		private GciTextView star3;
		private GciTextView star4;
		private GciTextView star5;

		public ViewHolder(View view) {
			orderCommentName = (TextView) view.findViewById(R.id.tv_order_comment_name);
			star1 = (GciTextView) view.findViewById(R.id.tv_star1);
			star2 = (GciTextView) view.findViewById(R.id.tv_star2);
			star3 = (GciTextView) view.findViewById(R.id.tv_star3);
			star4 = (GciTextView) view.findViewById(R.id.tv_star4);
			star5 = (GciTextView) view.findViewById(R.id.tv_star5);
		}

	}

	/**
	 * Matches nothing for any keyword, so filter returns false for every score item.
	 */
	public boolean matchesKeyword(ScoresModel connection, String keyword) {
		return false;
	}

	@Override
	public boolean filter(Object item, Object keyword) {
		// The casts come first, so a non-String keyword throws ClassCastException.
		return matchesKeyword((ScoresModel) item, (String) keyword);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent,
			Context context, Object item) {
		return bindScoreView(position, convertView, parent, context,
				(ScoresModel) item);
	}

	public View bindScoreView(final int position, View convertView,
			ViewGroup parent, Context context, final ScoresModel model) {

		ViewHolder viewHolder;

		// New rows are inflated once with the holder kept in the tag; recycled views reuse it.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_my_evaluate_score,
					parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// A null title shows as "null：".
		viewHolder.orderCommentName.setText(model.ItemTitle + "：");
		if (model.Score <= 1.0) {
			// ★☆☆☆☆
			viewHolder.star1.setText(R.string.star_full);
			// A score of 1.0 or below, zero and negatives too, gets one full star, so no score
			// shows zero stars.
			viewHolder.star2.setText(R.string.star_empty);
			viewHolder.star3.setText(R.string.star_empty);
			viewHolder.star4.setText(R.string.star_empty);
			viewHolder.star5.setText(R.string.star_empty);
		} else if (1.0 < model.Score && model.Score <= 2.0) {
			// ★★☆☆☆
			viewHolder.star1.setText(R.string.star_full);
			// Exactly 2.0 stays in this band with two stars, while 2.5 moves to three.
			viewHolder.star2.setText(R.string.star_full);
			viewHolder.star3.setText(R.string.star_empty);
			viewHolder.star4.setText(R.string.star_empty);
			viewHolder.star5.setText(R.string.star_empty);
		} else if (2.0 < model.Score && model.Score <= 3.0) {
			// ★★★☆☆
			viewHolder.star1.setText(R.string.star_full);
			viewHolder.star2.setText(R.string.star_full);
			viewHolder.star3.setText(R.string.star_full);
			viewHolder.star4.setText(R.string.star_empty);
			viewHolder.star5.setText(R.string.star_empty);
		} else if (3.0 < model.Score && model.Score <= 4.0) {
			// ★★★★☆
			viewHolder.star1.setText(R.string.star_full);
			viewHolder.star2.setText(R.string.star_full);
			viewHolder.star3.setText(R.string.star_full);
			// A score of 3.5 lands here, since 3.0 < 3.5 <= 4.0, giving four full stars and one
			// empty.
			viewHolder.star4.setText(R.string.star_full);
			viewHolder.star5.setText(R.string.star_empty);
		} else if (4.0 < model.Score) {
			// ★★★★★
			viewHolder.star1.setText(R.string.star_full);
			// Anything above 4.0, including values above 5, fills all five stars.
			viewHolder.star2.setText(R.string.star_full);
			viewHolder.star3.setText(R.string.star_full);
			viewHolder.star4.setText(R.string.star_full);
			viewHolder.star5.setText(R.string.star_full);
		}

		return convertView;
	}

	@Override
	protected void onItemBound(Object item, int position, View convertView) {
		// Overrides the base hook: it casts the item and forwards to bindItem, which does nothing
		// here.
		bindItem((ScoresModel) item, position, convertView);
	}

	protected void bindItem(ScoresModel myCarModel, int position, View view) {

	}
}
