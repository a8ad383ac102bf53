/*
 * Fills the rows of a pull-to-refresh list of companies with a logo, coupon badge, name, score,
 * distance, address, contact, grade and two comma-joined lists of project types. bindCompanyView
 * inflates a row only when the list offers none to reuse, and caches its ten child views in a
 * CompanyViewHolder kept as the view's tag. It then writes every field of the row from one
 * CompanyInfoModel. Rows are reused, so each field is set on every bind, with empty text or a
 * default image when the data is missing.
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
import com.alnevex.rent.lovecar.http.model.enterprise.CompanyInfoModel;
import com.alnevex.rent.lovecar.http.model.enterprise.CompanySupportModel;

import java.util.List;

public class CompanyListAdapter extends BaseListAdapter {

    @Override
    public View getView(final int position, View convertView, android.view.ViewGroup parent, Context context, Object object) {
        return bindCompanyView(position, convertView, parent, context, (CompanyInfoModel) object);
    }

    @Override
    protected void onItemBound(final Object object, final int position, final View convertView) {
        onItemBound((CompanyInfoModel) object, position, convertView);
    }

    @Override
    public boolean filter(final Object object, final Object constraint) {
        return matchesFilter((CompanyInfoModel) object, (String) constraint);
    }

    private LayoutInflater mInflater = null;

    /**
     * The list is handed to the base adapter, and the activity also supplies the inflater that
     * bindCompanyView uses.
     */
    public CompanyListAdapter(final PullToRefreshListView listView, final Activity activity) {
        super(listView, activity);
        mInflater = LayoutInflater.from(activity);
    }

    public boolean matchesFilter(final CompanyInfoModel msg, final String keyword) {
        return false;
    }

    private class CompanyViewHolder {
        public TextView distanceText;
        public TextView nameText;
        public TextView levelText;
        public TextView powerText;
        public TextView serviceText;
        public TextView phoneText;
        public TextView addressText;
        public TextView scoreText;
        public ImageLoadingView logoView;
        public ImageView couponBadge;

        public CompanyViewHolder(View v) {
            logoView = (ImageLoadingView) v.findViewById(R.id.iv_loading_view);
            couponBadge = (ImageView) v.findViewById(R.id.iv_has_coupon);
            nameText = (TextView) v.findViewById(R.id.tv_company_name);
            scoreText = (TextView) v.findViewById(R.id.tv_score);
            levelText = (TextView) v.findViewById(R.id.tv_level);
            distanceText = (TextView) v.findViewById(R.id.tv_distance);
            powerText = (TextView) v.findViewById(R.id.tv_power);
            serviceText = (TextView) v.findViewById(R.id.tv_service);
            addressText = (TextView) v.findViewById(R.id.tv_address);
            phoneText = (TextView) v.findViewById(R.id.tv_phone);
        }
    }

    public View bindCompanyView(int position, View v, ViewGroup parent, Context context, CompanyInfoModel company) {

        CompanyViewHolder holder;
        // Inflates with attachToRoot false, leaving the parent list to add the row; a reused row
        // returns the holder stored in its tag.
        if (v == null) {
            v = mInflater.inflate(R.layout.item_bespeak_repair, parent, false);
            holder = new CompanyViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (CompanyViewHolder) v.getTag();
        }
        // The URL is always given to the logo view first; when it is empty, the default background
        // image is set afterward, so the row still gets a defined image.
        holder.logoView.setUrlPath(company.EnterpriseLogo);
        if (AppUtils.isEmpty(company.EnterpriseLogo)) {
            holder.logoView.setImageResource(R.drawable.default_bg);
        }

        // Only a HasCoupon of exactly 1 shows the badge; any other value uses GONE, which also
        // frees the badge's space.
        if (company.HasCoupon == 1) {
            holder.couponBadge.setVisibility(View.VISIBLE);
        } else {
            holder.couponBadge.setVisibility(View.GONE);
        }
        holder.nameText.setText("" + company.EnterpriseName);

        // Any score above zero is shown as its value; zero or a negative score shows the no-score
        // placeholder.
        if (company.AvgScore > 0) {
            holder.scoreText.setText("" + company.AvgScore);
        } else {
            holder.scoreText.setText("暂无评分");
        }

        // The distance is shown as given with a KM suffix, so a distance of 3 becomes 3KM.
        holder.distanceText.setText("" + company.Distance + "KM");
        if (AppUtils.isEmpty(company.Address)) {
            holder.addressText.setText("");

        } else {
            holder.addressText.setText("" + company.Address);
        }

        if (company.Contact != null) {
            holder.phoneText.setText(company.Contact);
        } else {
            holder.phoneText.setText("");
        }

        // Project types are split by Leibie: 1 goes to the list shown in powerText, 0 to the
        // service list, and any other value is left out. Each name is added with a trailing comma
        // that is cut off later, so names A and B build "A,B," and show as "A,B".
        StringBuilder unitBuilder = new StringBuilder();
        StringBuilder serviceBuilder = new StringBuilder();
        List<CompanySupportModel> list = company.ProjectTypes;
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).Leibie == 1) {
                    unitBuilder.append(list.get(i).TypeName + ",");
                } else if (list.get(i).Leibie == 0) {
                    // 服务
                    serviceBuilder.append(list.get(i).TypeName + ",");
                }
            }

            // A length of one can only be the lone comma left by one empty name, so that case is
            // shown as empty, the same as no entries.
            if (unitBuilder.length() > 1) {
                String temp = unitBuilder.substring(0, unitBuilder.length() - 1);
                holder.powerText.setText(temp);
            } else {
                holder.powerText.setText("");
            }

            if (serviceBuilder.length() > 1) {
                String temp = serviceBuilder.substring(0, serviceBuilder.length() - 1);
                holder.serviceText.setText(temp);
            } else {
                holder.serviceText.setText("");
            }
        } else {
            // With no project types, both lists are cleared, so a recycled row drops the previous
            // company's entries.
            holder.powerText.setText("");
            holder.serviceText.setText("");
        }

        // The grade name is shown only when it is not empty; otherwise the text is cleared for the
        // same reuse reason.
        if (!AppUtils.isEmpty(company.GradeName)) {
            holder.levelText.setText(company.GradeName);
        } else {
            holder.levelText.setText("");
        }
        return v;
    }

    protected void onItemBound(final CompanyInfoModel msg, final int position, final View v) {
    }
}
