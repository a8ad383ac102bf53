/*
 * List adapter for a pull-to-refresh list of company records, inflating item_around_fragment rows
 * and filling in only the company name. Rows are recycled through a view holder kept in each row's
 * tag.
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
import com.alnevex.rent.lovecar.http.model.enterprise.CompanyInfoModel;

public class CompanyInfoAdapter extends BaseListAdapter<CompanyInfoModel, String> {

	public CompanyInfoAdapter(PullToRefreshListView listView, Activity activity) {
		super(listView, activity);
		mInflater = LayoutInflater.from(activity);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent,
			Context context, CompanyInfoModel info) {
		CompanyViewHolder holder = null;
		// Only fresh rows are inflated and get a holder; recycled rows reuse the holder stored in
		// their tag, so that tag must always be a CompanyViewHolder.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_around_fragment,
					parent, false);
			holder = new CompanyViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CompanyViewHolder) convertView.getTag();
		}
		// Concatenating with an empty string turns a null name into the text "null".
		holder.nameView.setText(info.EnterpriseName+"");

		return convertView;
	}

	@Override
	protected void onItemBound(CompanyInfoModel info, int postion, View view) {

	}

	@Override
	public boolean filter(CompanyInfoModel info, String constraint) {
		return false;
	}

	private LayoutInflater mInflater = null;// 得到一个LayoutInfalter对象用来导入布局

	private class CompanyViewHolder {
		public TextView nameView;

		public CompanyViewHolder(View view) {
			nameView = (TextView) view.findViewById(R.id.tv_company_name);
		}

	}

}
