/*
 * List adapter for the order-comment screen, where each row shows a score item's title and five
 * star views. Every bind attaches a fresh listener to each star, carrying the row's holder and
 * position. The first star's listener fills that star, empties the other four and sets the score
 * at that position to 1.0 in the activity's score list.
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
import com.alnevex.rent.lovecar.http.model.order.ResponseScoreItems;

public class OrderCommentAdapter extends BaseListAdapter<ResponseScoreItems, String> {

	public OrderCommentAdapter(ListView listView, Activity activity) {
		super(listView, activity);
		mInflater = LayoutInflater.from(activity);
		this.activity = activity;

	}

	/**
	 * Package-visible so the star listeners can cast it to OrderCommentActivity and reach its
	 * score list; the activity passed in must be of that type before any star is tapped.
	 */
	Activity activity = null;

	@Override
	public View getView(int position, View convertView, ViewGroup parent,
			Context context, ResponseScoreItems info) {
		CommentViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_order_comment,
					parent, false);
			holder = new CommentViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		// The title gets a full-width colon appended, so a title "Service" shows as "Service：".
		holder.titleView.setText(info.ItemTitle+"：");
		// Listeners are replaced on every bind, so a recycled row never keeps the position of the
		// item it showed before.
		holder.starView1.setOnClickListener(new StarScoreClickListener(this,holder,position));
		holder.starView2.setOnClickListener(new ScoreTwoClickListener(this,holder,position));
		holder.starView3.setOnClickListener(new ScoreThreeClickListener(this,holder,position));
		holder.starView4.setOnClickListener(new ScoreFourClickListener(this,holder,position));
		holder.starView5.setOnClickListener(new ScoreFiveClickListener(this,holder,position));
		return convertView;
	}

	@Override
	protected void onItemBound(ResponseScoreItems info, int postion, View view) {

	}

	@Override
	public boolean filter(ResponseScoreItems info, String constraint) {
		return false;
	}

	private LayoutInflater mInflater = null;// 得到一个LayoutInfalter对象用来导入布局

	class CommentViewHolder {
		public TextView titleView;
		GciTextView starView1;
		GciTextView starView2;
		GciTextView starView3;
		GciTextView starView4;
		GciTextView starView5;
		public CommentViewHolder(View view) {
			titleView = (TextView) view.findViewById(R.id.tv_order_comment_name);
			starView1 = (GciTextView) view.findViewById(R.id.tv_star1);
			starView2 = (GciTextView) view.findViewById(R.id.tv_star2);
			starView3 = (GciTextView) view.findViewById(R.id.tv_star3);
			starView4 = (GciTextView) view.findViewById(R.id.tv_star4);
			starView5 = (GciTextView) view.findViewById(R.id.tv_star5);
		}

	}

}
