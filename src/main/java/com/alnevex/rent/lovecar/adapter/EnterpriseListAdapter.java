/*
 * Binds collected enterprises to rows showing logo, coupon badge, name, score, distance, address,
 * phone and two comma-joined lists of project type names. Each model's ProjectTypes are split by
 * their Leibie value into one text for value 1 and one for value 0, and any other value is left
 * out. Every field is written on each bind, in both branches, so a recycled row does not keep the
 * previous enterprise's content.
 */
package com.alnevex.rent.lovecar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseListAdapter;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.image.ImageLoadingView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.enterprise.CompanySupportModel;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseMyCollectEnterprises;

import java.util.List;

/**
 * <pre>
 * 说明：
 * 	  收藏列表
 * </pre>
 */
public class EnterpriseListAdapter extends BaseListAdapter<ResponseMyCollectEnterprises, String> {

	/** 装载器 */
	private LayoutInflater mInflater = null;

	public EnterpriseListAdapter(ListView listView,
			Activity activity) {
		super(listView, activity);
		mInflater = LayoutInflater.from(activity);
	}

	@Override
	public boolean filter(ResponseMyCollectEnterprises model, String query) {
		return false;
	}

	@Override
	public View getView(int index, View container, ViewGroup parent,
			Context context, ResponseMyCollectEnterprises model) {
		EnterpriseViewHolder holder = null;
		//使用缓存
		if (container == null) {
			container = mInflater.inflate(R.layout.item_bespeak_repair, parent, false);
			holder = new EnterpriseViewHolder(container);
			container.setTag(holder);
		} else {
			holder = (EnterpriseViewHolder) container.getTag();
		}
		// An empty logo path falls back to the default image after the URL is set.
		holder.logo.setUrlPath(model.EnterpriseLogo);
		if(AppUtils.isEmpty(model.EnterpriseLogo)){
			holder.logo.setImageResource(R.drawable.default_bg);	
		}
		if (model.HasCoupon == 1) {
			holder.couponBadge.setVisibility(View.VISIBLE);
		}else {
			holder.couponBadge.setVisibility(View.GONE);
		}
		holder.companyName.setText(""+model.EnterpriseName);
		// A score of zero or below shows a no-rating text instead of the number.
		if(model.AvgScore>0){
			holder.score.setText(""+model.AvgScore);
		}else{
			holder.score.setText("暂无评分");
		}
		// The distance is shown as given with KM appended, for example 3.5 becomes 3.5KM.
		holder.distance.setText(model.Distance+"KM");
		if(AppUtils.isEmpty(model.Address)){
			holder.address.setText("");
		}else{
			holder.address.setText(""+model.Address);
		}
		if(model.Contact != null) {
			holder.phone.setText(model.Contact);
		}else{
			holder.phone.setText("");
		}
		StringBuilder powerTypesName = new StringBuilder();
		StringBuilder productTypesName = new StringBuilder();
		// ProjectTypes must be non-null, since its size is read before any check.
		List<CompanySupportModel> projectTypes = model.ProjectTypes;
		if(projectTypes.size()>0){
			for (int i = 0; i < projectTypes.size(); i++) {
				// Each name is appended with a trailing comma; for types A with 1, B with 0 and C
				// with 1 the builders hold A,C, and B, before trimming.
				if (projectTypes.get(i).Leibie == 1) {
					powerTypesName.append(projectTypes.get(i).TypeName + ",");
				} else if(projectTypes.get(i).Leibie == 0) {
					productTypesName.append(projectTypes.get(i).TypeName + ",");
				}
			}
			// Dropping the last character removes the trailing comma, so A,C, becomes A,C; an
			// empty builder, or one holding only a comma from an empty name, clears the text
			// instead.
			if(powerTypesName.length()>1){
				holder.power.setText(powerTypesName.substring(0, powerTypesName.length()-1));
			}else{
				holder.power.setText("");
			}
			if (productTypesName.length() > 1) {
				holder.service.setText(productTypesName.substring(0, productTypesName.length() - 1));
			}else{
				holder.service.setText("");
			}
		}else{
			holder.power.setText("");
			holder.service.setText("");
		}
		return container;
	}

	@Override
	protected void onItemBound(ResponseMyCollectEnterprises model, int index, View container) {
		
	}
	
	private class EnterpriseViewHolder {
		
		public ImageLoadingView logo;
		/** 优惠 */
		public ImageView couponBadge;
		/** 企业名称 */
		public TextView companyName;
		/** 综合评分 */
		public TextView score;
		/** 距离 */
		public TextView distance;
		/** 动力类项目集合 */
		public TextView power;
		/**产品化服务集合*/
		public TextView service;
		/** 地址 */
		public TextView address;
		/** 电话 */
		public TextView phone;
		
		public EnterpriseViewHolder(View container){
			logo = (ImageLoadingView) container.findViewById(R.id.iv_loading_view);
			couponBadge = (ImageView) container.findViewById(R.id.iv_has_coupon);
			companyName = (TextView) container.findViewById(R.id.tv_company_name);
			score = (TextView) container.findViewById(R.id.tv_score);
			distance = (TextView) container.findViewById(R.id.tv_distance);
			power = (TextView) container.findViewById(R.id.tv_power);
			service = (TextView) container.findViewById(R.id.tv_service);
			address = (TextView) container.findViewById(R.id.tv_address);
			phone = (TextView) container.findViewById(R.id.tv_phone);
		}
	}
}
