/*
 * Binds each comment of one evaluated order to a row of the nested ListView inside a
 * MyEvaluateAdapter row. A row labels the comment as the first evaluation or a follow-up and shows
 * its formatted time and its text indented by eight spaces. A reply block is shown only when a
 * reply exists and holds the company name copied in by the outer adapter plus the reply time and
 * text.
 */
package com.alnevex.rent.lovecar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseListAdapter;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.order.CommentsModel;

public class MyEvaluateListAdapter extends BaseListAdapter {

	private LayoutInflater mInflater = null;


	public MyEvaluateListAdapter(ListView listView,
			Activity activity) {
		super(listView, activity);
		mInflater = LayoutInflater.from(activity);

	}

	private class ViewHolder {

		private TextView evaluateName;
		private TextView evaluateTime;
		private TextView evaluateContent;
		private TextView companyName;
		private TextView replyTime;
		private TextView replyContent;
		private LinearLayout replyLayout;

		public ViewHolder(View view) {
			evaluateName = (TextView) view.findViewById(R.id.tv_evaluate_name);
			evaluateTime = (TextView) view.findViewById(R.id.tv_evaluate_time);
			evaluateContent = (TextView) view.findViewById(R.id.tv_evaluate_content);
			replyLayout = (LinearLayout) view.findViewById(R.id.layout_reply);
			companyName = (TextView) view.findViewById(R.id.tv_company_name);
			replyTime = (TextView) view.findViewById(R.id.tv_reply_time);
			replyContent = (TextView) view.findViewById(R.id.tv_reply_content);

		}

	}

	public boolean matchesKeyword(CommentsModel connection, String keyword) {
		return false;
	}

	@Override
	public boolean filter(Object item, Object keyword) {
		return matchesKeyword((CommentsModel) item, (String) keyword);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent,
			Context context, Object item) {
		return bindCommentView(position, convertView, parent, context,
				(CommentsModel) item);
	}

	public View bindCommentView(final int position, View convertView,
			ViewGroup parent, Context context, final CommentsModel model) {

		ViewHolder viewHolder;

		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.item_my_evaluate_list, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// CommentType 0 marks the first evaluation; any other value is labelled as a follow-up.
		if (model.CommentType == 0) {
			viewHolder.evaluateName.setText("初评内容");
		}else{
			viewHolder.evaluateName.setText("追评内容");
		}
		// The empty-string suffix turns a null time into "null", which is too short and so clears
		// the label.
		String time = model.CommentTime+"";
		// Over 11 chars, chars 0–9 and 11 onward are joined by a space and index 10 is dropped: a
		// 19-char value becomes 10 chars, a space and 8 chars. Exactly 11 chars clears the label.
		if (time.length()>11) {
			String t1 = time.substring(0, 10);
			String t2 = time.substring(11,time.length());
			viewHolder.evaluateTime.setText(t1+" "+t2);
		}else{
			viewHolder.evaluateTime.setText("");
		}
		// Eight leading spaces indent the text; a null text reads "null".
		viewHolder.evaluateContent.setText("        "+model.CommentText);

		if (model.Reply != null) {
			viewHolder.replyLayout.setVisibility(View.VISIBLE);
		}else{
			viewHolder.replyLayout.setVisibility(View.GONE);
		}
		// The reply views are filled whether the block is shown or hidden, so a recycled row
		// always gets this comment's values.
		viewHolder.companyName.setText(""+ model.CompanyName);

		// The reply time uses the same rule: index 10 becomes a space, and 11 chars or fewer,
		// including a null read as "null", clear the label.
		String replyTime = "" + model.ReplyTime;
		if (replyTime.length() > 11) {
			String time1 = replyTime.substring(0, 10);
			String time2 = replyTime.substring(11, replyTime.length());
			viewHolder.replyTime.setText(time1 + " " + time2);
		} else {
			viewHolder.replyTime.setText("");
		}
		// When Reply is null the hidden block holds the indent followed by "null".
		viewHolder.replyContent.setText("        " + model.Reply);

		return convertView;
	}

	@Override
	protected void onItemBound(Object item, int position, View convertView) {
		bindItem((CommentsModel) item, position, convertView);
	}

	protected void bindItem(CommentsModel myCarModel, int position, View view) {

	}
}
