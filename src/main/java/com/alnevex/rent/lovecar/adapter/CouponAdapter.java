/*
 * Binds coupon items into pull-to-refresh list rows, choosing colors, status text and discount
 * wording from each coupon's fields. getView reuses a holder per row and sets every field
 * explicitly, because rows are recycled and otherwise keep earlier values. Gray styling covers
 * expired coupons and those with Status -1 or 3; the rest are colored by LeiBie and by whether
 * FP_EnterpriseId is present. filter delegates to matchesCoupon, which returns false for every
 * input.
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
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.pulluprefash.PullToRefreshListView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.coupon.CouponModel;

public class CouponAdapter extends BaseListAdapter<CouponModel, String> {
    private LayoutInflater mInflater = null;
    /**
     * Kept so colors are read from its resources; getView uses it rather than the Context it is
     * passed.
     */
    private Activity activity=null;
    public CouponAdapter(PullToRefreshListView listView, Activity activity) {
        super(listView, activity);
        this.mInflater=LayoutInflater.from(activity);
        this.activity=activity;
    }
    @Override
    public boolean filter(CouponModel model,String filter){
        return matchesCoupon((CouponModel) model,(String) filter);
    }
    public boolean matchesCoupon(CouponModel model,String filter){
        return false;
    }
    @Override
    public View getView(int i, View convertView, ViewGroup parent, Context context, CouponModel value) {
        CouponViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_coupon, parent, false);
            viewHolder = new CouponViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (CouponViewHolder) convertView.getTag();
        }
        CouponModel model =value;
        //颜色设置
        if(model.IsExpired==1||model.Status==-1||model.Status==3){
            // Expired coupons and those with Status -1 or 3 share the gray background and text
            // color. This test runs before LeiBie is looked at.
            viewHolder.backgroundLayout.setBackgroundResource(R.drawable.coupon_gray);
            viewHolder.descriptionText.setTextColor(activity.getResources().getColor(R.color.coupon_gray));
            viewHolder.endTitleText.setTextColor(activity.getResources().getColor(R.color.coupon_gray));
            viewHolder.endDateText.setTextColor(activity.getResources().getColor(R.color.coupon_gray));
        }else{
            // Otherwise LeiBie 1 picks red without an enterprise id and bold with one; any other
            // LeiBie picks blue without an enterprise id and green with one.
            if(model.LeiBie==1){
                if(AppUtils.isEmpty(model.FP_EnterpriseId)){
                    viewHolder.backgroundLayout.setBackgroundResource(R.drawable.coupon_red);
                    viewHolder.descriptionText.setTextColor(activity.getResources().getColor(R.color.coupon_red));
                    viewHolder.endTitleText.setTextColor(activity.getResources().getColor(R.color.coupon_red));
                    viewHolder.endDateText.setTextColor(activity.getResources().getColor(R.color.coupon_red));
                }else{
                    viewHolder.backgroundLayout.setBackgroundResource(R.drawable.coupon_bold);
                    viewHolder.descriptionText.setTextColor(activity.getResources().getColor(R.color.coupon_bold));
                    viewHolder.endTitleText.setTextColor(activity.getResources().getColor(R.color.coupon_bold));
                    viewHolder.endDateText.setTextColor(activity.getResources().getColor(R.color.coupon_bold));
                }

            }else{
                if(AppUtils.isEmpty(model.FP_EnterpriseId)){
                    viewHolder.backgroundLayout.setBackgroundResource(R.drawable.coupon_blue);
                    viewHolder.descriptionText.setTextColor(activity.getResources().getColor(R.color.coupon_blue));
                    viewHolder.endTitleText.setTextColor(activity.getResources().getColor(R.color.coupon_blue));
                    viewHolder.endDateText.setTextColor(activity.getResources().getColor(R.color.coupon_blue));
                }else{
                    viewHolder.backgroundLayout.setBackgroundResource(R.drawable.coupon_green);
                    viewHolder.descriptionText.setTextColor(activity.getResources().getColor(R.color.coupon_green));
                    viewHolder.endTitleText.setTextColor(activity.getResources().getColor(R.color.coupon_green));
                    viewHolder.endDateText.setTextColor(activity.getResources().getColor(R.color.coupon_green));
                }

            }
        }
        //过期内容设置
        if(model.IsExpired==1){
            // IsExpired is checked before Status, so an expired coupon shows the expired label
            // even if its Status is 3. The date view is hidden for expired and Status -1 coupons
            // and shown again in the other branches, since a recycled row may have hidden it.
            viewHolder.endTitleText.setText("已过期");
            viewHolder.endDateText.setVisibility(View.GONE);
        }else if(model.Status==-1){
            viewHolder.endTitleText.setText("已作废");
            viewHolder.endDateText.setVisibility(View.GONE);
        }else if(model.Status==3){
            viewHolder.endTitleText.setText("  已使用\n有效期至");
            viewHolder.endDateText.setVisibility(View.VISIBLE);
        }else{
            viewHolder.endTitleText.setText("有效期至");
            viewHolder.endDateText.setVisibility(View.VISIBLE);
        }
        //备注
        if(AppUtils.isEmpty(model.Description)){
            // Visibility is set in both branches, so a recycled row does not keep a hidden or
            // shown description from an earlier coupon.
            viewHolder.descriptionText.setVisibility(View.GONE);
        }else{
            viewHolder.descriptionText.setText(model.Description);
            viewHolder.descriptionText.setVisibility(View.VISIBLE);
        }
        //折扣或金额显示
        if(model.LeiXing==0){//折扣
            // Percent discounts: 0 shows a free-trial label, 100 a no-discount label, and any
            // other value becomes a one-decimal rating.
            if(model.Discount==0){
                viewHolder.discountNumText.setText("免");
                viewHolder.discountInfoText.setText("费体验券");
            }else if(model.Discount==100){
                viewHolder.discountNumText.setText("不");
                viewHolder.discountInfoText.setText("打折");
            }else{
                // The (int) cast drops any fraction before formatting. Example: 85 gives "85" with
                // second digit "5", so "8.5"; 80 gives "8" because a second digit of zero is
                // dropped; 5 has one digit and gives "0.5".
                String discountStr=""+(int)model.Discount;
                if(discountStr.length()==1){
                    viewHolder.discountNumText.setText("0."+discountStr);
                    viewHolder.discountInfoText.setText("折优惠券");
                }else if(discountStr.length()>1){
                    String stmp=discountStr.substring(1,2);
                    if("0".equals(stmp)){
                        viewHolder.discountNumText.setText(discountStr.substring(0,1));
                        viewHolder.discountInfoText.setText("折优惠券");
                    }else{
                        viewHolder.discountNumText.setText(discountStr.substring(0,1)+"."+stmp);
                        viewHolder.discountInfoText.setText("折优惠券");
                    }
                }
            }
        }else if(model.LeiXing==1){//代金
            // LeiXing 1 shows Discount as a whole amount, for example 50 becomes "50" with the
            // cash-voucher label; 0 still shows the free-trial label.
            if(model.Discount==0){
                viewHolder.discountNumText.setText("免");
                viewHolder.discountInfoText.setText("费体验券");
            }else{
                viewHolder.discountNumText.setText(""+(int)model.Discount);
                viewHolder.discountInfoText.setText("元代金券");
            }
        }else{//体验券
            // Any other LeiXing is handled the same way but gets the trial-voucher label.
            if(model.Discount==0){
                viewHolder.discountNumText.setText("免");
                viewHolder.discountInfoText.setText("费体验券");
            }else{
                viewHolder.discountNumText.setText(""+(int)model.Discount);
                viewHolder.discountInfoText.setText("元体验券");
            }
        }
        //名称
        viewHolder.nameText.setText(""+model.CouponName);
        //过期
        if(model.ExpiredDate!=null&&model.ExpiredDate.length()>10){
            // A longer ExpiredDate is cut to its first ten characters; a shorter one is shown
            // whole, and a missing one as empty text.
            viewHolder.endDateText.setText(model.ExpiredDate.subSequence(0,10)+"");
        }else{
            viewHolder.endDateText.setText(model.ExpiredDate==null?"":model.ExpiredDate);
        }
        //所属
        if(AppUtils.isEmpty(model.FP_EnterpriseId)){
            // An empty FP_EnterpriseId shows the alliance-wide label; otherwise the enterprise
            // name is shown with a members-only suffix.
            viewHolder.belongText.setText("全联盟通用");
        }else{
            viewHolder.belongText.setText(model.FP_EnterpriseName+"会员专享");
        }
        return convertView;
    }

    @Override
    protected void onItemBound(CouponModel orderModel, int position, View itemView) {

    }

    /**
     * Holds the row's child views, looked up once per inflated row. getView sets endDateText in
     * two separate steps, its visibility first and its text later.
     */
    private class CouponViewHolder {
        private LinearLayout backgroundLayout;
        private TextView discountNumText;
        private TextView discountInfoText;
        private TextView nameText;
        private TextView descriptionText;
        private TextView endTitleText;
        public TextView endDateText;
        private TextView belongText;
        public CouponViewHolder(View view){
            backgroundLayout=(LinearLayout)view.findViewById(R.id.layout_coupon_bg);
            discountNumText=(TextView)view.findViewById(R.id.tv_discount_num);
            discountInfoText=(TextView)view.findViewById(R.id.tv_discount_info);
            nameText=(TextView)view.findViewById(R.id.tv_project_name);
            descriptionText=(TextView)view.findViewById(R.id.tv_coupon_description);
            endTitleText=(TextView)view.findViewById(R.id.tv_end_title);
            endDateText=(TextView)view.findViewById(R.id.tv_end_date);
            belongText=(TextView)view.findViewById(R.id.tv_coupon_belong);
        }
    }
}
