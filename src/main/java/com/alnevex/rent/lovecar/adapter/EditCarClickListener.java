/*
 * Opens AddCarActivity for the vehicle bound to the row, passing each of its fields as an intent
 * extra keyed by the field's own name, and starts it from the adapter's activity.
 */
package com.alnevex.rent.lovecar.adapter;

import android.content.Intent;
import android.view.View;

import com.alnevex.rent.lovecar.http.model.user.ResponseGetUserVehicles;
import com.alnevex.rent.lovecar.ui.AddCarActivity;

class EditCarClickListener implements View.OnClickListener{

	final MyCarAdapter adapter;

	private final ResponseGetUserVehicles vehicle;
	
	EditCarClickListener(MyCarAdapter adapter, ResponseGetUserVehicles vehicle){
		this.adapter = adapter;
		this.vehicle = vehicle;
	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(adapter.activity, AddCarActivity.class);
		// The receiving screen must read these extras with the same key strings; renaming a key
		// here breaks that lookup.
		intent.putExtra("UserVehicleId", vehicle.UserVehicleId);
		intent.putExtra("VehicleType", vehicle.VehicleType);
		intent.putExtra("VehicleNum", vehicle.VehicleNum);
		intent.putExtra("EngineNum", vehicle.EngineNum);
		intent.putExtra("VIN", vehicle.VIN);
		intent.putExtra("VehicleBrandId", vehicle.VehicleBrandId);
		intent.putExtra("VehicleBrand", vehicle.VehicleBrand);
		intent.putExtra("BrandLogo", vehicle.BrandLogo);
		intent.putExtra("IsDefault", vehicle.IsDefault);
		adapter.activity.startActivity(intent);
	}

}
