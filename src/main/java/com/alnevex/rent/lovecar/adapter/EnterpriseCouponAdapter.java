/*
 * Binds enterprise coupon items into list rows, showing discount, name, owner and whether the
 * coupon has been fetched. getView reuses a holder per row. In the gray case it puts the select
 * text and icon back to colors captured from the layout when the holder was built, so a recycled
 * row loses the tint from a colored coupon. Fetched coupons show a drawable in place of the select
 * text and icon. filter delegates to matchesCoupon, which returns false for every input.
 */
package com.alnevex.rent.lovecar.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseListAdapter;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.coupon.ResponseEnterpriseCoupons;

public class EnterpriseCouponAdapter extends BaseListAdapter<ResponseEnterpriseCoupons, String> {
    private LayoutInflater mInflater = null;
    /**
     * Kept so colors are read from its resources rather than from the Context passed to getView.
     */
    private Activity activity=null;
    public EnterpriseCouponAdapter(ListView listView, Activity activity) {
        super(listView, activity);
        this.mInflater=LayoutInflater.from(activity);
        this.activity=activity;
    }
    @Override
    public boolean filter(ResponseEnterpriseCoupons model,String filter){
        return matchesCoupon((ResponseEnterpriseCoupons) model,(String) filter);
    }
    public boolean matchesCoupon(ResponseEnterpriseCoupons model,String filter){
        return false;
    }
    @Override
    public View getView(int i, View convertView, ViewGroup parent, Context context, ResponseEnterpriseCoupons value) {
        EnterpriseCouponViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_company_coupon, parent, false);
            viewHolder = new EnterpriseCouponViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (EnterpriseCouponViewHolder) convertView.getTag();
        }
        ResponseEnterpriseCoupons model =value;
        //颜色设置
        if(model.IsExpired==1||model.Status==-1||model.Status==3){
            // The gray case restores the layout's original colors saved in the holder instead of
            // applying a fixed color.
            viewHolder.backgroundLayout.setBackgroundResource(R.drawable.coupon_gray);
            viewHolder.selectText.setTextColor(viewHolder.defaultSelectTextColors);
            viewHolder.selectIcon.setTextColor(viewHolder.defaultSelectIconColors);
        }else{
            // Leibie 1 uses the bold palette and any other value uses green; unlike the coupon
            // list, there is no split on the enterprise id.
            if(model.Leibie==1){
                viewHolder.backgroundLayout.setBackgroundResource(R.drawable.coupon_bold);
                viewHolder.selectText.setTextColor(activity.getResources().getColor(R.color.coupon_bold));
                viewHolder.selectIcon.setTextColor(activity.getResources().getColor(R.color.coupon_bold));
            }else{
                viewHolder.backgroundLayout.setBackgroundResource(R.drawable.coupon_green);
                viewHolder.selectText.setTextColor(activity.getResources().getColor(R.color.coupon_green));
                viewHolder.selectIcon.setTextColor(activity.getResources().getColor(R.color.coupon_green));
            }
        }

        //折扣或金额显示
        if(model.LeiXing==0){//折扣
            // Same wording as the coupon list: 0 and 100 get fixed labels, and other percents
            // become one decimal, for example 75 shows "7.5" and 90 shows "9".
            if(model.Discount==0){
                viewHolder.discountNumText.setText("免");
                viewHolder.discountInfoText.setText("费体验券");
            }else if(model.Discount==100){
                viewHolder.discountNumText.setText("不");
                viewHolder.discountInfoText.setText("打折");
            }else{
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
            // LeiXing 1 shows a whole amount with the cash-voucher label; 0 falls back to the
            // free-trial label.
            if(model.Discount==0){
                viewHolder.discountNumText.setText("免");
                viewHolder.discountInfoText.setText("费体验券");
            }else{
                viewHolder.discountNumText.setText(""+(int)model.Discount);
                viewHolder.discountInfoText.setText("元代金券");
            }
        }else{//体验券
            // Any other LeiXing shows the amount with the trial-voucher label, or the free-trial
            // label when it is 0.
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
        //所属
        if(AppUtils.isEmpty(model.FP_EnterpriseName)){
            // Ownership here depends on FP_EnterpriseName, not on the enterprise id.
            viewHolder.belongText.setText("全联盟通用");
        }else{
            viewHolder.belongText.setText(model.FP_EnterpriseName+"会员专享");
        }
        // IsFetch 1 shows the fetched drawable that matches Leibie and hides the select text and
        // icon. Any other value reverses this. Both branches set all three visibilities, so
        // recycled rows are reset.
        if(model.IsFetch==1){
            if(model.Leibie==1){
                viewHolder.selectedImage.setImageResource(R.drawable.coupon_bold_get);
            }else{
                viewHolder.selectedImage.setImageResource(R.drawable.coupon_green_get);
            }
            viewHolder.selectedImage.setVisibility(View.VISIBLE);
            viewHolder.selectText.setVisibility(View.GONE);
            viewHolder.selectIcon.setVisibility(View.GONE);
        }else{
            viewHolder.selectedImage.setVisibility(View.GONE);
            viewHolder.selectText.setVisibility(View.VISIBLE);
            viewHolder.selectIcon.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    protected void onItemBound(ResponseEnterpriseCoupons orderModel, int position, View itemView) {

    }

    private class EnterpriseCouponViewHolder {
        private LinearLayout backgroundLayout;
        private TextView discountNumText;
        private TextView discountInfoText;
        private TextView nameText;
        private TextView belongText;
        private TextView selectText;
        private GciTextView selectIcon;
        private ImageView selectedImage;
        /**
         * Captured from the newly inflated layout before getView tints anything, and used to
         * restore rows drawn in gray.
         */
        private ColorStateList defaultSelectTextColors;
        private ColorStateList defaultSelectIconColors;
        public EnterpriseCouponViewHolder(View view){
            backgroundLayout=(LinearLayout)view.findViewById(R.id.layout_coupon_bg);
            discountNumText=(TextView)view.findViewById(R.id.tv_discount_num);
            discountInfoText=(TextView)view.findViewById(R.id.tv_discount_info);
            nameText=(TextView)view.findViewById(R.id.tv_project_name);
            belongText=(TextView)view.findViewById(R.id.tv_coupon_belong);
            selectText=(TextView)view.findViewById(R.id.tv_select_coupon);
            selectIcon=(GciTextView)view.findViewById(R.id.tv_select_coupon_icon);
            selectedImage=(ImageView)view.findViewById(R.id.iv_is_selected_coupon);
            defaultSelectTextColors=selectText.getTextColors();
            defaultSelectIconColors=selectIcon.getTextColors();
        }
    }
}
