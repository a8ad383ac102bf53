/*
 * Renders company rows in a pull-to-refresh list: logo, name, score, distance, address and
 * contact. It then splits ProjectTypes by Leibie into a comma-joined power list and service list.
 * Last, it builds a validity period from DaoLuJyStart and DaoLuJyEnd. Every text field is written
 * on each bind, even when empty, so recycled rows carry no stale text.
 */
package com.alnevex.rent.lovecar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseListAdapter;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.image.ImageLoadingView;
import com.alnevex.nutil.control.pulluprefash.PullToRefreshListView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.enterprise.CompanyInfoModel;
import com.alnevex.rent.lovecar.http.model.enterprise.CompanySupportModel;

import java.util.List;

public class QueryEnterpriseAdapter extends BaseListAdapter<CompanyInfoModel, String> {

    private LayoutInflater mInflater = null;

    public QueryEnterpriseAdapter (PullToRefreshListView lvRefresh, Activity activity) {
        super (lvRefresh, activity);
        mInflater = LayoutInflater.from (activity);
    }

    @Override
    public boolean filter (CompanyInfoModel t0, String t1) {
        return false;
    }

    @Override
    public View getView (int arg0, View convertView, ViewGroup parent, Context context, CompanyInfoModel t0) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate (R.layout.item_query_enterprise, parent, false);
            holder = new ViewHolder (convertView);
            convertView.setTag (holder);
        } else {
            holder = (ViewHolder)convertView.getTag ();
        }

        // The URL is always set, and the default background is set after it for companies whose
        // logo is empty.
        holder.loadingView.setUrlPath (t0.EnterpriseLogo);
        if (AppUtils.isEmpty (t0.EnterpriseLogo)) {
            holder.loadingView.setImageResource (R.drawable.default_bg);
        }

        holder.companyName.setText (t0.EnterpriseName + "");
        // Scores of 0.0 or below show the no-rating placeholder instead of a number.
        if (t0.AvgScore > 0.0) {
            holder.score.setText (t0.AvgScore + "");
        } else {
            holder.score.setText ("暂无评分");
        }

        holder.distance.setText (t0.Distance + "" + "KM");

        if (AppUtils.isEmpty (t0.Address)) {
            holder.address.setText ("");
        } else {
            holder.address.setText (t0.Address + "");
        }

        if (null != t0.Contact) {
            holder.phone.setText (t0.Contact);
        } else {
            holder.phone.setText ("");
        }

        // 动力总成、服务类型
        StringBuilder power = new StringBuilder ();
        StringBuilder service = new StringBuilder ();
        List<CompanySupportModel> list = t0.ProjectTypes;
        // ProjectTypes must not be null, because size() is called on it directly. When the list is
        // empty, both the power and the service text are cleared.
        if (list.size () > 0) {
            for (int i = 0; i < list.size (); i++) {
                // Entries with Leibie 1 go to the power text and entries with Leibie 0 go to the
                // service text; other values are skipped. Each name gets a trailing comma, so
                // types A(1), B(0), C(1) give "A,C," and "B,".
                if (list.get (i).Leibie == 1) {
                    power.append (list.get (i).TypeName + ",");
                } else if (list.get (i).Leibie == 0) {
                    service.append (list.get (i).TypeName + ",");
                }
            }
            // Dropping the last character removes the trailing comma, so "A,C," is shown as "A,C".
            // A lone empty TypeName leaves just "," (length 1), which is shown as empty text.
            if (power.length () > 1) {
                holder.power.setText (power.substring (0, power.length () - 1));
            } else {
                holder.power.setText ("");
            }
            if (service.length () > 1) {
                holder.service.setText (service.substring (0, service.length () - 1));
            } else {
                holder.service.setText ("");
            }

        } else {
            holder.power.setText ("");
            holder.service.setText ("");
        }

        //有效期
        if(AppUtils.isEmpty (t0.DaoLuJyEnd)){
            holder.period.setText ("未知");
        }else {
            String endDate = "";
            // Only the first ten characters are kept. A non-empty value shorter than ten
            // characters becomes an empty string rather than being shown whole, so a
            // nine-character value yields an empty end.
            if (t0.DaoLuJyEnd.length () > 9) {
                endDate = t0.DaoLuJyEnd.substring (0, 10);
            }
            // With only an end date, the text is the validity-until phrase. With both dates, start
            // and end are joined by the range separator. With no end date, the start is ignored
            // and the unknown marker is shown.
            if(AppUtils.isEmpty (t0.DaoLuJyStart)){
                holder.period.setText ("有效期至"+endDate);
            }else {
                String startDate = "";
                if(t0.DaoLuJyStart.length () > 9) {
                    startDate = t0.DaoLuJyStart.substring (0, 10);
                }
                holder.period.setText (startDate+"至"+endDate);
            }
        }

        return convertView;
    }

    @Override
    protected void onItemBound (CompanyInfoModel t0, int arg1, View arg2) {

    }

    private class ViewHolder {

        public ImageLoadingView loadingView;
        public TextView         companyName;
        public TextView         score;
        public TextView         distance;
        public TextView         address;
        public TextView         power;
        public TextView         service;
        public TextView         phone;
        private TextView         period;

        public ViewHolder (View convertView) {
            loadingView = (ImageLoadingView)convertView.findViewById (R.id.iv_loading_view);
            companyName = (TextView)convertView.findViewById (R.id.tv_company_name);
            score = (TextView)convertView.findViewById (R.id.tv_score);
            distance = (TextView)convertView.findViewById (R.id.tv_distance);
            power = (TextView)convertView.findViewById (R.id.tv_power);
            service = (TextView)convertView.findViewById (R.id.tv_service);
            address = (TextView)convertView.findViewById (R.id.tv_address);
            phone = (TextView)convertView.findViewById (R.id.tv_phone);
            period = (TextView)convertView.findViewById (R.id.tv_period);
        }
    }

}
