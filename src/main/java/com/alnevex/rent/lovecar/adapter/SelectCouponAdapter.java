/*
 * Lists coupons the user can pick, one row per ResponseSelectCoupons. bindCouponView reuses or
 * inflates a row and colors it by two facts: LeiBie 1 or not chooses the red/bold pair or the
 * blue/green pair, and an empty FP_EnterpriseId chooses the first of that pair. It then sets the
 * selection background, the discount figure and caption chosen by LeiXing, and the description,
 * name, expiry date and owner, and attaches a CouponClickListener. selectedPosition records the
 * last row bound whose coupon is selected.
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
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.coupon.ResponseSelectCoupons;

public class SelectCouponAdapter extends BaseListAdapter {
	
	@Override
	public View getView(final int position, View convertView, android.view.ViewGroup parent, Context context, Object object) {
		return bindCouponView(position, convertView, parent, context, (ResponseSelectCoupons)object);
	}
	
	@Override
	protected void onItemBound(final Object object, final int position, final View convertView) {
		onItemBound((ResponseSelectCoupons)object, position, convertView);
	}
	
	@Override
	public boolean filter(final Object object, final Object constraint) {
	    return matchesFilter((ResponseSelectCoupons)object, (String)constraint);
	}
	
	/**
	 * Kept so that color resources can be looked up while rows are bound.
	 */
	private Activity activity = null;
	private LayoutInflater mInflater = null;
	
	public SelectCouponAdapter(final ListView listView, final Activity activity) {
		super(listView, activity);
		mInflater = LayoutInflater.from(activity);
		this.activity = activity;
	}
	
	public boolean matchesFilter(final ResponseSelectCoupons msg, final String keyword) {
	    return false;
	}
	
	/**
	 * Package-private, with selectBg visible in the package, so CouponClickListener can repaint
	 * the tapped row through it.
	 */
	class CouponViewHolder{
		LinearLayout selectBg;
		private LinearLayout couponBg;
		private TextView discountNum;
		private TextView discountInfo;
		private TextView projectName;
		private TextView description;
		private TextView endTitle;
		public TextView endDate;
		private TextView belongText;
		
		public CouponViewHolder(View v)
        {
			selectBg = (LinearLayout) v.findViewById(R.id.layout_select_coupon_bg);
			couponBg = (LinearLayout) v.findViewById(R.id.layout_coupon_bg);
			discountNum = (TextView) v.findViewById(R.id.tv_discount_num);
			discountInfo = (TextView) v.findViewById(R.id.tv_discount_info);
			projectName = (TextView) v.findViewById(R.id.tv_project_name);
			description = (TextView) v.findViewById(R.id.tv_coupon_description);
			endTitle = (TextView) v.findViewById(R.id.tv_end_title);
			endDate = (TextView) v.findViewById(R.id.tv_end_date);
			belongText = (TextView) v.findViewById(R.id.tv_coupon_belong);
        }
	}
	
    public View bindCouponView(final int position, View v, ViewGroup parent, Context context, final ResponseSelectCoupons coupon) {

    	CouponViewHolder holder;
        if(v == null)
        {
            v = mInflater.inflate(R.layout.item_select_coupon, parent, false);
            holder = new CouponViewHolder(v);
            v.setTag(holder);
        } else
        {
            holder = (CouponViewHolder)v.getTag();
        }
        
        // The background drawable and all three text colors change together, so the description,
        // expiry title and date always match the coupon's artwork.
        if (coupon.LeiBie == 1) {
        	if (AppUtils.isEmpty(coupon.FP_EnterpriseId)) {
        		// 全联盟通用
        		holder.couponBg.setBackgroundResource(R.drawable.coupon_red);
        		holder.description.setTextColor(this.activity.getResources().getColor(R.color.coupon_red));
                holder.endTitle.setTextColor(this.activity.getResources().getColor(R.color.coupon_red));
                holder.endDate.setTextColor(this.activity.getResources().getColor(R.color.coupon_red));
        	} else {
        		// 企业会员专享
        		holder.couponBg.setBackgroundResource(R.drawable.coupon_bold);
        		holder.description.setTextColor(this.activity.getResources().getColor(R.color.coupon_bold));
                holder.endTitle.setTextColor(this.activity.getResources().getColor(R.color.coupon_bold));
                holder.endDate.setTextColor(this.activity.getResources().getColor(R.color.coupon_bold));
        	}
        } else {
        	if (AppUtils.isEmpty(coupon.FP_EnterpriseId)) {
        		// 全联盟通用
        		holder.couponBg.setBackgroundResource(R.drawable.coupon_blue);
        		holder.description.setTextColor(this.activity.getResources().getColor(R.color.coupon_blue));
                holder.endTitle.setTextColor(this.activity.getResources().getColor(R.color.coupon_blue));
                holder.endDate.setTextColor(this.activity.getResources().getColor(R.color.coupon_blue));
        	} else {
        		// 企业会员专享
        		holder.couponBg.setBackgroundResource(R.drawable.coupon_green);
        		holder.description.setTextColor(this.activity.getResources().getColor(R.color.coupon_green));
                holder.endTitle.setTextColor(this.activity.getResources().getColor(R.color.coupon_green));
                holder.endDate.setTextColor(this.activity.getResources().getColor(R.color.coupon_green));
        	}
        }
        
        // The position is only written when a selected coupon is bound and is never cleared here,
        // so it holds the last selected row drawn until setSelectedPosition changes it.
        if (coupon.isSelect) {
        	selectedPosition = position ;
        	holder.selectBg.setBackgroundResource(R.color.green);
        } else {
        	holder.selectBg.setBackgroundResource(R.color.bg_gray);
        }
        
        // LeiXing 0 is a discount-rate coupon, 1 a cash voucher, and any other value an experience
        // coupon; in all three, a Discount of 0 shows the free-experience caption.
        if(coupon.LeiXing == 0){
        	// 优惠券
        	if (coupon.Discount == 0) {
        		holder.discountNum.setText("免");
        		holder.discountInfo.setText("费体验券");
        	} else if (coupon.Discount == 100) {
        		holder.discountNum.setText("不");
        		holder.discountInfo.setText("打折");
        	} else {
        		
        		// The rate is read from the integer digits. One digit shows as 0.d, so 5 gives
        		// 0.5. With more digits, the first is the whole part and the second becomes a
        		// decimal unless it is 0, so 85 gives 8.5 and 80 gives 8.
        		String temp = (int) coupon.Discount + "";
        		if (temp.length() == 1) {
        			holder.discountNum.setText("0." + temp);
        			holder.discountInfo.setText("折优惠券");
				} else if (temp.length() > 1) {
					String temp2 = temp.substring(1, 2);
					if ("0".equals(temp2)) {
						holder.discountNum.setText(temp.substring(0, 1));
	        			holder.discountInfo.setText("折优惠券");
					} else {
						holder.discountNum.setText(temp.substring(0, 1) + "." + temp2);
	        			holder.discountInfo.setText("折优惠券");
					}
				}
        	}
        } else if (coupon.LeiXing == 1) {
        	// 代金券
        	if (coupon.Discount == 0) {
        		holder.discountNum.setText("免");
        		holder.discountInfo.setText("费体验券");
        	} else {
        		// The amount is cast to int, which drops any fraction, so 20.5 shows as 20.
        		holder.discountNum.setText((int) coupon.Discount + "");
        		holder.discountInfo.setText("元代金券");
        	}
        } else {
        	// 体验券
        	if (coupon.Discount == 0) {
        		holder.discountNum.setText("免");
        		holder.discountInfo.setText("费体验券");
        	} else {
        		holder.discountNum.setText((int) coupon.Discount + "");
        		holder.discountInfo.setText("元体验券");
        	}
        }
        
        // An empty description is hidden so it takes no space, and visibility is set both ways
        // because rows are reused.
        if (AppUtils.isEmpty(coupon.Description)) {
			holder.description.setVisibility(View.GONE);
		} else {
			holder.description.setText(coupon.Description);
			holder.description.setVisibility(View.VISIBLE);
		}
        
        holder.projectName.setText("" + coupon.CouponName);
        
        // Only the first ten characters are shown. Values of ten characters or fewer, or null, are
        // shown as empty.
        if (coupon.ExpiredDate != null && coupon.ExpiredDate.length() > 10) {
        	holder.endDate.setText("" + coupon.ExpiredDate.subSequence(0, 10));
		} else {
			holder.endDate.setText("");
		}
        
        // With no enterprise name the coupon shows as valid across the whole alliance; otherwise
        // the name is followed by the members-only caption.
        if (AppUtils.isEmpty(coupon.FP_EnterpriseName)) {
			holder.belongText.setText("全联盟通用");
		} else {
			holder.belongText.setText(coupon.FP_EnterpriseName + "会员专享");
		}
        
        // A new listener on each bind ties this row's holder to the current coupon and position.
        holder.selectBg.setOnClickListener(new CouponClickListener(this, coupon, holder, position));
        return v;
    }
    
    protected void onItemBound(final ResponseSelectCoupons msg, final int position, final View v) {
    }
    
    public interface OnCouponSelectListener {
		public void onCouponSelect(ResponseSelectCoupons coupon, int position);
	}
	/**
	 * Package-private so CouponClickListener can call it; while it is null, a tap only toggles the
	 * row.
	 */
	OnCouponSelectListener selectListener = null;
	public void setOnSelectListener(OnCouponSelectListener selectListener) {
		this.selectListener = selectListener;
	}
	
	/**
	 * Starts at -2, which matches no row position, until a selected coupon is bound or the value
	 * is set directly.
	 */
	private int selectedPosition = -2;
	
	public int getSelectedPosition() {
		return selectedPosition;
	}
	
	/**
	 * Overwrites the tracked position; the next bind of a selected coupon replaces it again.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
}
