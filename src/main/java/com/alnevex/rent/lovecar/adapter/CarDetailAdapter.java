/*
 * Shows the user's vehicles as selectable rows, marking one row as checked by its index. Each bind
 * sets the default label, check icon, brand logo, plate and type text on a holder kept in the
 * row's tag. setCheckedPosition moves the mark, and rows show it when they are next bound.
 */
package com.alnevex.rent.lovecar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseListAdapter;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.image.ImageLoadingView;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.user.ResponseGetUserVehicles;

/**
 * <pre>
 * 说明：
 * 	  车辆详情列表
 * </pre>
 */
public class CarDetailAdapter extends BaseListAdapter<ResponseGetUserVehicles, String> {
	
    /** 装载器 */
	private LayoutInflater mInflater = null;
	private Activity activity = null;
	/** 选中车辆 */
	private int checkedPosition = 0;

	public CarDetailAdapter(ListView listView,
			Activity activity) {
		super(listView, activity);
		mInflater = LayoutInflater.from(activity);
		this.activity = activity;
	}

	@Override
	public boolean filter(ResponseGetUserVehicles model, String query) {
		return false;
	}

	@Override
	public View getView(int index, View container, ViewGroup parent,
			Context context, final ResponseGetUserVehicles model) {
		CarDetailViewHolder holder = null;
		//使用缓存
		if (container == null) {
			container = mInflater.inflate(R.layout.item_mycar_detail, parent, false);
			holder = new CarDetailViewHolder(container);
			container.setTag(holder);
		} else {
			holder = (CarDetailViewHolder) container.getTag();
		}
		// Both branches set the label because a recycled row may still show the previous vehicle's
		// default text.
		if(model.IsDefault == 1){
			holder.defaultLabel.setText("默认");
		}else{
			holder.defaultLabel.setText("");
		}
		// Only the row whose index equals checkedPosition gets the checked icon; every other row
		// is reset to the unchecked icon.
		if(index == checkedPosition){
			holder.checkText.setText(activity.getResources().getText(R.string.radio_check));
		}else{
			holder.checkText.setText(activity.getResources().getText(R.string.radio_uncheck));
		}
		// The URL is set first; when the brand logo is empty, the default image is put in its
		// place.
		holder.logo.setUrlPath(model.BrandLogo);
		if(AppUtils.isEmpty(model.BrandLogo)){
			holder.logo.setImageResource(R.drawable.default_bg);
		}
		// Concatenating with an empty string turns the field into text before it is set.
		holder.plate.setText(""+model.VehicleNum);
		holder.type.setText(""+model.VehicleType);
		// A new listener is attached on each bind, replacing the one from the row's previous item.
		holder.editView.setOnClickListener(new CarDetailClickListener());
		return container;
	}

	@Override
	protected void onItemBound(ResponseGetUserVehicles model, int index, View container) {
		
	}
	
	private class CarDetailViewHolder {
		//选中标记
		public GciTextView checkText;
		//车系图标
		public ImageLoadingView logo;
		//车牌号	
		public TextView plate;
		//车型信息
		public TextView type;
		//默认标签
		public TextView defaultLabel;
		//编辑图标
		public GciTextView editView;
		public CarDetailViewHolder(View container ) {
			checkText = (GciTextView) container.findViewById(R.id.tv_checkbox);
			logo = (ImageLoadingView) container.findViewById(R.id.iv_car_ico);
			plate = (TextView) container.findViewById(R.id.tv_mycar_plate);
			type = (TextView) container.findViewById(R.id.tv_mycar_type);
			defaultLabel = (TextView) container.findViewById(R.id.tv_default);
			editView = (GciTextView) container.findViewById(R.id.tv_edit_mycar);
		}
	}
	
	/**
	 * Stores the index only; rows already on screen keep their old icon until the adapter binds
	 * them again.
	 */
	public void setCheckedPosition(int checkedPosition){
		this.checkedPosition = checkedPosition;
	}
}
