/*
 * Renders rescue companies in a pull-to-refresh list and routes taps on a row's phone area to a
 * RescueSelectListener. getView fills in name, logo, score, distance, address and contact, plus a
 * rescue-ability line built by formatRescueAbility from ProjectTypes. It then attaches a
 * RescueContactClickListener that carries the row's model. filter matches an item when its
 * EnterpriseId equals the given string.
 */
package com.alnevex.rent.lovecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseListAdapter;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.image.ImageLoadingView;
import com.alnevex.nutil.control.pulluprefash.PullToRefreshListView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.enterprise.CompanyInfoModel;
import com.alnevex.rent.lovecar.http.model.enterprise.CompanySupportModel;

import java.util.List;

public class RescueAdapter extends BaseListAdapter<CompanyInfoModel, String> {

    private LayoutInflater mInflater;

    public RescueAdapter(PullToRefreshListView lvRefresh, Context context) {
        super(lvRefresh, context);

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public boolean filter(CompanyInfoModel t0, String t1) {
        // EnterpriseId must not be null, since equals is called on it; a null t1 gives false.
        return t0.EnterpriseId.equals(t1);
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup parent, Context context, final CompanyInfoModel t0) {
        ViewHolder holder;
        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.item_rescue, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 名称
        holder.title.setText(t0.EnterpriseName+"");

        //图片
        holder.image.setUrlPath(t0.EnterpriseLogo);
        if (AppUtils.isEmpty (t0.EnterpriseLogo)){
            holder.image.setImageResource (R.drawable.default_bg);
        }

        //评分
        if(t0.AvgScore == 0.0){
            holder.fee.setText("暂无评分");
        }else {
            holder.fee.setText (t0.AvgScore + "");
        }
        //距离
        holder.distance.setText(t0.Distance+""+"KM");

        //拥有能力
        String rescueAbility = formatRescueAbility(t0.ProjectTypes);

        holder.rescue.setText(rescueAbility);

        //地址
        if(AppUtils.isEmpty (t0.Address)){
            // The address label prefix is always shown, and the address is appended only when it
            // is non-empty.
            holder.address.setText("地址:");
        }else {
            holder.address.setText("地址:" + t0.Address + "");
        }
        //联系方式
        if(AppUtils.isEmpty (t0.Contact)){
         holder.phone.setText ("");
        }else{
            holder.phone.setText(t0.Contact+"");
        }

        //点击联系电话
        holder.phoneLayout.setOnClickListener (new RescueContactClickListener (this,t0));
        return convertView;
    }

    //组拼能力
    private String formatRescueAbility(List<CompanySupportModel> projectTypes) {
        // Only types with Leibie 1 are listed, each followed by a separator. For example, A(1),
        // B(0), C(1) give the fixed prefix followed by "A、C、", which is trimmed below to "A、C".
        String result = "紧急救援能力：";
        for(CompanySupportModel csm : projectTypes) {
            if(csm.Leibie == 1){
                result += csm.TypeName+"、";
            }
        }
        // The last character is removed only when it is the trailing separator of an added type,
        // so the prefix stays whole when no type matched.
        return result.endsWith("、")?result.substring(0, result.length()-1):result;
    }

    @Override
    protected void onItemBound(CompanyInfoModel t0, int arg1, View arg2) {

    }

    public class ViewHolder {
        public TextView title;
        public ImageLoadingView image;
        public TextView fee;
        public TextView distance;
        public TextView rescue;
        public TextView address;
        public TextView phone;
        public LinearLayout phoneLayout;

        public ViewHolder (View itemView) {
            title = (TextView) itemView.findViewById(R.id.item_rescue_title);
            image = (ImageLoadingView) itemView.findViewById(R.id.item_rescue_image);
            fee = (TextView) itemView.findViewById(R.id.item_rescue_fee);
            distance = (TextView) itemView.findViewById(R.id.item_rescue_distance);
            rescue = (TextView) itemView.findViewById(R.id.item_rescue_rescue);
            address = (TextView) itemView.findViewById(R.id.item_rescue_address);
            phone = (TextView) itemView.findViewById(R.id.item_rescue_phone);
            phoneLayout = (LinearLayout) itemView.findViewById(R.id.item_rescue_phonelayout);
        }
    }

    /**
     * Receives the tapped row's Contact value unchanged; it is not checked for null or empty
     * before the call.
     */
    public interface RescueSelectListener {
        void onContactClick (String phone);
    }

    /**
     * 联系电话监听事件;
     */
    public void setOnRescueAdapterListener (RescueSelectListener listener) {
        this.rescueListener = listener;
    }

    /**
     * Read directly by RescueContactClickListener in the same package; while it is null, phone
     * taps do nothing.
     */
    RescueSelectListener rescueListener=null;
}
