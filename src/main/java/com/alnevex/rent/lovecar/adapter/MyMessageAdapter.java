/*
 * Binds push messages to rows of a pull-to-refresh list. Each row is marked read or unread by
 * background, icon and label, and shows a fixed title, the formatted push time and the indented
 * content. Tapping anywhere on a row hands its message to MsgContentClickListener, which starts
 * the detail screen through this adapter's package-private activity field.
 */
package com.alnevex.rent.lovecar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseListAdapter;
import com.alnevex.nutil.control.pulluprefash.PullToRefreshListView;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.msg.MsgModel;

public class MyMessageAdapter extends BaseListAdapter {

	private LayoutInflater mInflater = null;
	/**
	 * Package-private so MsgContentClickListener can start the detail activity from it.
	 */
	Activity activity = null;

	public MyMessageAdapter(PullToRefreshListView listView, Activity activity) {
		super(listView, activity);
		mInflater = LayoutInflater.from(activity);
		this.activity = activity;
	}

	private class ViewHolder {

		public TextView msgTitle;
		public TextView msgTime;
		public TextView msgContent;
		private GciTextView readIcon;
		private TextView readText;
		private LinearLayout itemLayout;

		public ViewHolder(View view) {
			itemLayout = (LinearLayout) view.findViewById(R.id.layout_item_my_msgs);
			readIcon = (GciTextView) view.findViewById(R.id.tv_is_read_ico);
			readText = (TextView) view.findViewById(R.id.tv_is_read);
			msgTitle = (TextView) view.findViewById(R.id.tv_msg_title);
			msgTime = (TextView) view.findViewById(R.id.tv_msg_time);
			msgContent = (TextView) view.findViewById(R.id.tv_msg_content);
		}

	}

	/**
	 * Matches nothing, so filter returns false for every message.
	 */
	public boolean matchesKeyword(MsgModel connection, String keyword) {
		return false;
	}

	@Override
	public boolean filter(Object item, Object keyword) {
		return matchesKeyword((MsgModel) item, (String) keyword);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent,
			Context context, Object item) {
		return bindMsgView(position, convertView, parent, context,
				(MsgModel) item);
	}

	public View bindMsgView(final int position, View convertView,
			ViewGroup parent, Context context, final MsgModel model) {

		ViewHolder viewHolder;

		// Inflates once per new row and stores the holder in the tag; recycled rows read it back.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_my_msgs, parent,
					false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// 是否已读信息的处理
		if (model.Status == 0) {
			// 未读
			viewHolder.itemLayout.setBackgroundResource(R.drawable.selector_bg_orange_to_gray);
			// Status 0 means unread and gets the orange selector; any other status is treated as
			// read.
			viewHolder.readIcon.setText(R.string.msg_unread);
			viewHolder.readText.setText("未读");
		} else {
			viewHolder.itemLayout.setBackgroundResource(R.drawable.selector_bg_black_to_gray);
			viewHolder.readIcon.setText(R.string.msg_read);
			viewHolder.readText.setText("已读");
		}
		// Every row gets the same fixed title whatever the message.
		viewHolder.msgTitle.setText("通知详情");
		// PushTime is read without a null check. Over 11 chars, the char at index 10 becomes a
		// space. Otherwise msgTime shows PushTime as it is.
		if (model.PushTime.length()>11) {
			String date = model.PushTime.substring(0, 10);
			String time = model.PushTime.substring(11);
			viewHolder.msgTime.setText(date+" "+time);
		} else {
			viewHolder.msgTime.setText(model.PushTime);
		}
		// Eight spaces indent the content; a null content reads "null".
		viewHolder.msgContent.setText("        "+model.MsgContent);
		
		// A fresh listener on each bind makes a recycled row open the message it now shows.
		viewHolder.itemLayout.setOnClickListener(new MsgContentClickListener(this, model));

		return convertView;
	}

	@Override
	protected void onItemBound(Object item, int position, View convertView) {
		// Casts the item and forwards to bindItem, which is empty here.
		bindItem((MsgModel) item, position, convertView);
	}

	protected void bindItem(MsgModel myCarModel, int position, View view) {
	}
}
