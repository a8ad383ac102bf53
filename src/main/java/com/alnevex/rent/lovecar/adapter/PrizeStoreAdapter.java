/*
 * Renders enterprise search results as rows in a pull-to-refresh list, showing logo, coupon badge,
 * name, average score, distance, address, contact, prize limit and grade name. Every field whose
 * value may be missing is still written on each bind, through an empty or placeholder branch. That
 * way a recycled row never shows data left over from an earlier item. Rows reuse a ViewHolder kept
 * in the view tag, and filter returns false for every pair.
 */
package com.alnevex.rent.lovecar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseListAdapter;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.image.ImageLoadingView;
import com.alnevex.nutil.control.pulluprefash.PullToRefreshListView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.activity.SearchActivityEnterpriseModel;

public class PrizeStoreAdapter extends BaseListAdapter<SearchActivityEnterpriseModel, String> {

    private LayoutInflater mInflater = null;

    public PrizeStoreAdapter (PullToRefreshListView lvRefresh, Activity activity) {
        super (lvRefresh, activity);
        mInflater = LayoutInflater.from (activity);
    }

    @Override
    public boolean filter (SearchActivityEnterpriseModel t0, String s) {
        return false;
    }

    @Override
    public View getView (int arg0, View convertView, ViewGroup parent, Context context, SearchActivityEnterpriseModel t0) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate (R.layout.item_prize_store, parent, false);
            holder = new ViewHolder (convertView);
            convertView.setTag (holder);
        } else {
            holder = (ViewHolder)convertView.getTag ();
        }

        // The URL is set even when it is empty; for such rows the default background is then set
        // after it, so they show a fixed image.
        holder.loadingView.setUrlPath (t0.EnterpriseLogo);
        if (AppUtils.isEmpty (t0.EnterpriseLogo)) {
            holder.loadingView.setImageResource (R.drawable.default_bg);
        }

        // Only a HasCoupon value of exactly 1 shows the badge; 0 or any other value hides it with
        // GONE, which also frees its layout space.
        if (t0.HasCoupon == 1) {
            holder.couponView.setVisibility (View.VISIBLE);
        } else {
            holder.couponView.setVisibility (View.GONE);
        }

        holder.companyName.setText (t0.EnterpriseName + "");
        // A score of 0.0 or below shows the no-rating text instead of a number; for example, 4.5
        // is displayed as "4.5", while 0.0 shows the placeholder.
        if (t0.AvgScore > 0.0) {
            holder.score.setText (t0.AvgScore + "");
        } else {
            holder.score.setText ("暂无评分");
        }

        // Distance is shown as given with a KM suffix and no rounding; for example, a Distance of
        // 2.5 gives "2.5KM".
        holder.distance.setText (t0.Distance + "" + "KM");

        if (AppUtils.isEmpty (t0.Address)) {
            holder.address.setText ("");
        } else {
            holder.address.setText (t0.Address + "");
        }

        // Contact is only checked for null, so an empty string is shown as it is, unlike Address
        // and GradeName, which go through AppUtils.isEmpty.
        if (null != t0.Contact) {
            holder.phone.setText (t0.Contact);
        } else {
            holder.phone.setText ("");
        }

        holder.prizeNum.setText (t0.LimitNum + "");

        if (!AppUtils.isEmpty (t0.GradeName)) {
            holder.level.setText (t0.GradeName);
        } else {
            holder.level.setText ("");
        }

        return convertView;
    }

    @Override
    protected void onItemBound (SearchActivityEnterpriseModel t0, int arg1, View arg2) {

    }

    private class ViewHolder {

        public ImageLoadingView loadingView;
        public ImageView        couponView;
        public TextView         companyName;
        public TextView         prizeNum;
        public TextView         score;
        public TextView         level;
        public TextView         distance;
        public TextView         address;
        public TextView         power;
        public TextView         service;
        public TextView         phone;

        public ViewHolder (View convertView) {
            loadingView = (ImageLoadingView)convertView.findViewById (R.id.iv_loading_view);
            couponView = (ImageView)convertView.findViewById (R.id.iv_has_coupon);
            companyName = (TextView)convertView.findViewById (R.id.tv_company_name);
            score = (TextView)convertView.findViewById (R.id.tv_score);
            level = (TextView)convertView.findViewById (R.id.tv_level);
            distance = (TextView)convertView.findViewById (R.id.tv_distance);
            power = (TextView)convertView.findViewById (R.id.tv_power);

            service = (TextView)convertView.findViewById (R.id.tv_service);
            address = (TextView)convertView.findViewById (R.id.tv_address);

            phone = (TextView)convertView.findViewById (R.id.tv_phone);

            prizeNum = (TextView)convertView.findViewById (R.id.tv_prize_num);
        }
    }

}
