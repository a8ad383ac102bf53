/*
 * Forwards a tap on a vehicle row's delete control to the adapter's VehicleClickListener with that
 * row's vehicle; setVehicleClickListener must have been called before the tap.
 */
package com.alnevex.rent.lovecar.adapter;

import android.view.View;

import com.alnevex.rent.lovecar.http.model.user.ResponseGetUserVehicles;

class DeleteCarClickListener implements View.OnClickListener{

	final MyCarAdapter adapter;

	private final ResponseGetUserVehicles vehicle;
	
	DeleteCarClickListener(MyCarAdapter adapter, ResponseGetUserVehicles vehicle){
		this.adapter = adapter;
		this.vehicle = vehicle;
	}
	
	@Override
	public void onClick(View v) {
		adapter.vehicleClickListener.onVehicleClick(vehicle);
	}

}
