/*
 * Binds each evaluated order of a pull-to-refresh list to a row. The row shows the commenter's
 * name, a reply badge, the company, the order type or maintenance projects, a five-star order
 * score and a nested list of comments. Each bind first copies the company name onto every comment,
 * then builds a new MyEvaluateListAdapter over the row's inner ListView and feeds it those
 * comments. Taps go to OrderDetailClickListener and AddEvaluateClickListener, which start
 * activities through the package-private activity field.
 */
package com.alnevex.rent.lovecar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseListAdapter;
import com.alnevex.nutil.control.pulluprefash.PullToRefreshListView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.order.MyScoreCommentModel;

public class MyEvaluateAdapter extends BaseListAdapter {

	private LayoutInflater mInflater = null;
	/**
	 * Package-private so the click listeners in this package can start activities from it.
	 */
	Activity activity = null;

	/**
	 * Replaced on every bind, so it refers only to the nested adapter of the most recently bound
	 * row.
	 */
	private MyEvaluateListAdapter commentsAdapter = null;

	public MyEvaluateAdapter(PullToRefreshListView listView,
			Activity activity) {
		super(listView, activity);
		mInflater = LayoutInflater.from(activity);
		this.activity = activity;
	}

	/**
	 * Caches a row's child views so a recycled row needs no findViewById lookups.
	 */
	private class ViewHolder {

		private TextView nickName;
		private TextView companyName;
		private TextView orderType;
		private ListView commentsList;
		private Button addEvaluateButton;
		private View divider;
		private TextView replyBadge;
		private TextView star1;
		private TextView star2;
		private TextView star3;
		private TextView star4;
		private TextView star5;
		private TextView orderDetail;
		public ViewHolder(View view) {
			nickName = (TextView) view.findViewById(R.id.tv_my_name);
			replyBadge = (TextView) view.findViewById(R.id.tv_has_reply);
			companyName = (TextView) view.findViewById(R.id.tv_company_name);
			star1 = (TextView) view.findViewById(R.id.tv_star1);
			star2 = (TextView) view.findViewById(R.id.tv_star2);
			star3 = (TextView) view.findViewById(R.id.tv_star3);
			star4 = (TextView) view.findViewById(R.id.tv_star4);
			star5 = (TextView) view.findViewById(R.id.tv_star5);
			orderType = (TextView) view.findViewById(R.id.tv_order_type);
			orderDetail = (TextView) view.findViewById(R.id.tv_order_detail);
			commentsList = (ListView) view.findViewById(R.id.lv_evaluate);
			divider = (View) view.findViewById(R.id.view_line);
			addEvaluateButton = (Button) view.findViewById(R.id.btn_add_evaluate);

		}

	}

	/**
	 * Matches nothing for any keyword, so filter returns false for every item.
	 */
	public boolean matchesKeyword(MyScoreCommentModel connection,
			String keyword) {
		return false;
	}

	@Override
	public boolean filter(Object item, Object keyword) {
		// Both casts run first, so a keyword that is not a String throws ClassCastException.
		return matchesKeyword((MyScoreCommentModel) item, (String) keyword);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent,
			Context context, Object item) {
		return bindCommentView(position, convertView, parent, context,
				(MyScoreCommentModel) item);
	}

	public View bindCommentView(final int position, View convertView,
			ViewGroup parent, Context context, final MyScoreCommentModel model) {

		ViewHolder viewHolder;

		// A new row is inflated once and its holder kept in the tag; a recycled convertView reuses
		// that holder.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_my_evaluate, parent,
					false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// 绑定评论列表
		if (model.Comments.size() > 0) {
			// The name shown is the first comment's; the empty-string prefix turns a null name
			// into "null".
			viewHolder.nickName.setText(""+model.Comments.get(0).NickName);
			for (int i = 0; i < model.Comments.size(); i++) {
				// Visibility is set on every pass, so only the last comment decides the badge. For
				// comments with a reply and then one without, the badge ends hidden.
				if (model.Comments.get(i).Reply != null){
					viewHolder.replyBadge.setVisibility(View.VISIBLE);
				}else{
					viewHolder.replyBadge.setVisibility(View.GONE);
				}
				// Copies the order's company name into each comment so the nested list rows can
				// show it. This runs before setItems, and a null name reads "null".
				model.Comments.get(i).CompanyName = ""+model.order.EnterpriseName;
			}
			commentsAdapter = new MyEvaluateListAdapter(viewHolder.commentsList, activity);
			commentsAdapter.setItems(model.Comments);
		} else {
			// With no comments, name and badge are cleared so a recycled row shows nothing from
			// the previous order, and the nested list gets the empty list.
			viewHolder.nickName.setText("");
			viewHolder.replyBadge.setVisibility(View.GONE);
			commentsAdapter = new MyEvaluateListAdapter(viewHolder.commentsList, activity);
			commentsAdapter.setItems(model.Comments);
		}

		// 初始化订单信息
		if (model.order != null) {
			viewHolder.companyName.setText(""+model.order.EnterpriseName);
			// A fresh listener on each bind makes the tap open this row's order and scores.
			viewHolder.orderDetail.setOnClickListener(new OrderDetailClickListener(this, model));
		}

		// 添加追加评论
		if (model.Comments.size() > 1) {
			// 视图布局中去除Button
			viewHolder.divider.setVisibility(View.GONE);
			// A follow-up already exists once there are two or more comments, so the add button
			// and divider are hidden; zero or one comment shows both.
			viewHolder.addEvaluateButton.setVisibility(View.GONE);
		} else {
			viewHolder.divider.setVisibility(View.VISIBLE);
			viewHolder.addEvaluateButton.setVisibility(View.VISIBLE);
		}
		// Attached even while the button is hidden, so it always holds the current row's model.
		viewHolder.addEvaluateButton.setOnClickListener(new AddEvaluateClickListener(this, model));

		// 订单内容文字
		if (model.order.OrderType == 0) {
			// OrderType 0 gets a fixed repair label; any other value lists the order's maintenance
			// projects.
			viewHolder.orderType.setText("维修订单");
		} else {
			if (model.order.Projects != null && model.order.Projects.size()>0) {
				// Each project text is followed by a comma and the last comma is then cut:
				// projects A and B build "A,B," and show "A,B". A null text appends "null,".
				StringBuilder projectContent = new StringBuilder();
				for (int i = 0; i < model.order.Projects.size(); i++) {
						projectContent.append(model.order.Projects.get(i).ProjectContent + ",");
				}
				// The loop appends at least one comma, so this fails only for a single project
				// with empty text, whose buffer is just ",".
				if (projectContent.length() > 1) {
					String projects = projectContent.substring(0,projectContent.length() - 1);
					viewHolder.orderType.setText("养护项目：" + projects);
				}else{
					viewHolder.orderType.setText("");
				}
				
			}else{
				viewHolder.orderType.setText("");
			}
		}

		// 订单评分显示为星星 ★☆
		if (model.order.OrderScore <= 1.0) {
			// ★☆☆☆☆
			viewHolder.star1.setText(R.string.star_full);
			// A score of 1.0 or below, zero and negatives included, shows one full star, so no
			// order shows zero stars.
			viewHolder.star2.setText(R.string.star_empty);
			viewHolder.star3.setText(R.string.star_empty);
			viewHolder.star4.setText(R.string.star_empty);
			viewHolder.star5.setText(R.string.star_empty);
		} else if (1.0 < model.order.OrderScore && model.order.OrderScore <= 2.0) {
			// ★★☆☆☆
			viewHolder.star1.setText(R.string.star_full);
			// Bands are closed at the top: exactly 2.0 stays here with two stars, while 2.01 moves
			// to three.
			viewHolder.star2.setText(R.string.star_full);
			viewHolder.star3.setText(R.string.star_empty);
			viewHolder.star4.setText(R.string.star_empty);
			viewHolder.star5.setText(R.string.star_empty);
		} else if (2.0 < model.order.OrderScore&& model.order.OrderScore <= 3.0) {
			// ★★★☆☆
			viewHolder.star1.setText(R.string.star_full);
			viewHolder.star2.setText(R.string.star_full);
			viewHolder.star3.setText(R.string.star_full);
			viewHolder.star4.setText(R.string.star_empty);
			viewHolder.star5.setText(R.string.star_empty);
		} else if (3.0 < model.order.OrderScore&& model.order.OrderScore <= 4.0) {
			// ★★★★☆
			viewHolder.star1.setText(R.string.star_full);
			// A score of 3.5 lands here, since 3.0 < 3.5 <= 4.0, giving four full stars and one
			// empty.
			viewHolder.star2.setText(R.string.star_full);
			viewHolder.star3.setText(R.string.star_full);
			viewHolder.star4.setText(R.string.star_full);
			viewHolder.star5.setText(R.string.star_empty);
		} else if (4.0 < model.order.OrderScore) {
			// ★★★★★
			viewHolder.star1.setText(R.string.star_full);
			// Anything above 4.0 fills all five stars, even values above 5.
			viewHolder.star2.setText(R.string.star_full);
			viewHolder.star3.setText(R.string.star_full);
			viewHolder.star4.setText(R.string.star_full);
			viewHolder.star5.setText(R.string.star_full);
		}

		return convertView;
	}

	@Override
	protected void onItemBound(Object item, int position, View convertView) {
		// Overrides the base adapter's hook: it casts the item and forwards to bindItem, which is
		// empty here.
		bindItem((MyScoreCommentModel) item, position, convertView);
	}

	protected void bindItem(MyScoreCommentModel myCarModel, int position,
			View view) {

	}
}
