/*
 * Fills the rows of a pull-to-refresh list of user evaluations. Each row shows the first comment's
 * nickname, a reformatted time and the comment text, plus five star views that are filled
 * according to the order's score. Name, date and content are cleared before filling, so a row with
 * no comments or a short time string does not show a recycled row's values.
 */
package com.alnevex.rent.lovecar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseListAdapter;
import com.alnevex.nutil.control.pulluprefash.PullToRefreshListView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.order.EnterpriseScoreCommentsModel;

/**
 * <pre>
 * 说明：
 *     用户评价列表
 * </pre>
 */
public class ScoreCommentsAdapter extends BaseListAdapter<EnterpriseScoreCommentsModel, String>{
	
	 
	/** 装载器 */
	private LayoutInflater mInflater = null;

	/**
	 * <pre>说明：
	 * 	构造函数
	 * @param listView 列表
	 * @param activity 窗口
	 * </pre>
	 */
	public ScoreCommentsAdapter(PullToRefreshListView listView,
			Activity activity) {
		super(listView, activity);
		mInflater = LayoutInflater.from(activity);
	}

	@Override
	public boolean filter(EnterpriseScoreCommentsModel model, String query) {
		return false;
	}

	@Override
	public View getView(int index, View container, ViewGroup parent,
			Context context, EnterpriseScoreCommentsModel model) {
		ScoreViewHolder holder = null;
		//使用缓存
		if (container == null) {
			container = mInflater.inflate(R.layout.item_evaluate, parent, false);
			holder = new ScoreViewHolder(container);
			container.setTag(holder);
		} else {
			holder = (ScoreViewHolder) container.getTag();
		}
		// Cleared first because the branches below set these fields only when data is present.
		holder.name.setText("");
		holder.date.setText("");
		holder.content.setText("");
		// Only the first comment is shown; Comments must be non-null.
		if(model.Comments.size() > 0){
			holder.name.setText(""+model.Comments.get(0).NickName);
			// Strings of 11 characters or fewer leave the date blank. Otherwise characters 0 to 9
			// are kept, character 10 is replaced by a space and the rest from index 11 is
			// appended, so a separator letter between date and time becomes a space.
			if(model.Comments.get(0).CommentTime.length()>11){
				String time = model.Comments.get(0).CommentTime;
				String date = time.substring(0,10);
				String time1 = time.substring(11);
				holder.date.setText(date+" "+time1);
			}
			holder.content.setText(""+model.Comments.get(0).CommentText);
		}
		// Each band fills stars up to the score rounded up: 2.5 falls in the band above 2.0 and
		// fills three stars, 4.2 fills five, and any score of 1.0 or less, including zero, fills
		// one.
		if(model.order.OrderScore<=1.0){
			holder.star1.setText(R.string.star_full);
			holder.star2.setText(R.string.star_empty);
			holder.star3.setText(R.string.star_empty);
			holder.star4.setText(R.string.star_empty);
			holder.star5.setText(R.string.star_empty);
		}else if (1.0 < model.order.OrderScore && model.order.OrderScore <= 2.0) {
			holder.star1.setText(R.string.star_full);
			holder.star2.setText(R.string.star_full);
			holder.star3.setText(R.string.star_empty);
			holder.star4.setText(R.string.star_empty);
			holder.star5.setText(R.string.star_empty);
		}else if (2.0 < model.order.OrderScore && model.order.OrderScore <= 3.0) {
			holder.star1.setText(R.string.star_full);
			holder.star2.setText(R.string.star_full);
			holder.star3.setText(R.string.star_full);
			holder.star4.setText(R.string.star_empty);
			holder.star5.setText(R.string.star_empty);
		}else if (3.0 < model.order.OrderScore && model.order.OrderScore <= 4.0) {
			holder.star1.setText(R.string.star_full);
			holder.star2.setText(R.string.star_full);
			holder.star3.setText(R.string.star_full);
			holder.star4.setText(R.string.star_full);
			holder.star5.setText(R.string.star_empty);
		}else if (4.0 < model.order.OrderScore) {
			holder.star1.setText(R.string.star_full);
			holder.star2.setText(R.string.star_full);
			holder.star3.setText(R.string.star_full);
			holder.star4.setText(R.string.star_full);
			holder.star5.setText(R.string.star_full);
		}
		return container;
	}

	@Override
	protected void onItemBound(EnterpriseScoreCommentsModel model, int index, View container) {
		
	}
	
	/**
	 * 
	 * <pre>
	 * 说明：
	 *     评价列表holder
	 * </pre>
	 */
	private class ScoreViewHolder {		
		
		/**
		 * star1 to star5 each take full or empty star text from string resources on every bind.
		 */
		public TextView star1;
		
		public TextView star2;
		
		public TextView star3;
		
		public TextView star4;
		
		public TextView star5;
		
		public TextView name;
		
		public TextView date;
		
		public TextView content;
		
		/**
		 * 构造函数
		 */
		public ScoreViewHolder(View container){
			name = (TextView) container.findViewById(R.id.tv_name);
			date = (TextView) container.findViewById(R.id.tv_date);
			star1 = (TextView) container.findViewById(R.id.tv_star1);
			star2 = (TextView) container.findViewById(R.id.tv_star2);	
			star3 = (TextView) container.findViewById(R.id.tv_star3);	
			star4 = (TextView) container.findViewById(R.id.tv_star4);	
			star5 = (TextView) container.findViewById(R.id.tv_star5);
			content = (TextView) container.findViewById(R.id.tv_content);
		}
	}
}
