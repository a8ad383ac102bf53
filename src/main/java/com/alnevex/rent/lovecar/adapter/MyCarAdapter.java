/*
 * Lists the user's vehicles with edit and delete controls on each row. getView fills a holder kept
 * in the row's tag. It then attaches an EditCarClickListener that opens the edit screen and a
 * DeleteCarClickListener that passes the vehicle to the listener given through
 * setVehicleClickListener. Both listeners read this adapter's package-visible activity and
 * vehicleClickListener fields.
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
 * 	  我的车辆适配器
 * </pre>
 */
public class MyCarAdapter extends BaseListAdapter<ResponseGetUserVehicles, String> {
	
    /** 装载器 */
	private LayoutInflater mInflater = null;
	Activity activity = null;
	/**
	 * Stays null until setVehicleClickListener is called; a delete tap calls it directly.
	 */
	VehicleClickListener vehicleClickListener = null;

	public MyCarAdapter(ListView listView,
			Activity activity) {
		super(listView, activity);
		mInflater = LayoutInflater.from(activity);
		this.activity = activity;
	}

	@Override
	public boolean filter(ResponseGetUserVehicles model, String query) {
		// Matches a vehicle whose UserVehicleId equals the query; each model's UserVehicleId must
		// be non-null.
		return model.UserVehicleId.equals(query);
	}

	@Override
	public View getView(int index, View container, ViewGroup parent,
			Context context, final ResponseGetUserVehicles model) {
		VehicleViewHolder holder = null;
		//使用缓存
		if (container == null) {
			container = mInflater.inflate(R.layout.item_mycar, null);
			holder = new VehicleViewHolder(container);
			container.setTag(holder);
		} else {
			holder = (VehicleViewHolder) container.getTag();
		}
		// Both branches set the label so a recycled row does not keep the previous vehicle's
		// default text.
		if(model.IsDefault == 1){
			holder.defaultLabel.setText("默认");
		}else{
			holder.defaultLabel.setText("");
		}
		// When BrandLogo is empty the default image replaces the loaded one.
		holder.logo.setUrlPath(model.BrandLogo);
		if(AppUtils.isEmpty(model.BrandLogo)){
			holder.logo.setImageResource(R.drawable.default_bg);
		}
		holder.plate.setText(""+model.VehicleNum);
		holder.type.setText(""+model.VehicleType);
		// Fresh listeners bound to this row's model replace the recycled row's old ones, so a tap
		// acts on the vehicle now shown.
		holder.editView.setOnClickListener(new EditCarClickListener(this, model));
		holder.deleteView.setOnClickListener(new DeleteCarClickListener(this, model));
		return container;
	}

	@Override
	protected void onItemBound(ResponseGetUserVehicles model, int index, View container) {
		
	}
	
	private class VehicleViewHolder {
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
		//删除按钮
		public TextView deleteView;
		public VehicleViewHolder(View container ) {
			logo = (ImageLoadingView) container.findViewById(R.id.iv_car_ico);
			plate = (TextView) container.findViewById(R.id.tv_mycar_plate);
			type = (TextView) container.findViewById(R.id.tv_mycar_type);
			defaultLabel = (TextView) container.findViewById(R.id.tv_default);
			editView = (GciTextView) container.findViewById(R.id.tv_edit_mycar);
			deleteView = (TextView) container.findViewById(R.id.tv_delete_car);
		}
	}
	
	/**
	 * <pre>
	 * 说明：
	 * 	  删除车辆监听
	 * </pre>
	 */
	public interface VehicleClickListener{
		void onVehicleClick(ResponseGetUserVehicles vehicle);
	}
	
	/**
	 * Must be set before any delete tap, since DeleteCarClickListener calls the stored listener
	 * without a null check.
	 */
	public void setVehicleClickListener(VehicleClickListener VehicleClickListener){
		this.vehicleClickListener = VehicleClickListener;
	}
}
