/*
 * Applies a loaded default vehicle to the fragment by copying plate, type, id and logo into its
 * fields, filling the views and marking a vehicle as chosen; without a vehicle it hides the logo
 * and shows prompt texts instead.
 */
package com.alnevex.rent.lovecar.fragment;

import android.view.View;

import com.alnevex.rent.lovecar.http.model.user.ResponseGetDefaultUserVehicle;

class DefaultVehicleUiTask implements Runnable
{
    private final ResponseGetDefaultUserVehicle vehicle;

    final DefaultVehicleCallback owner;
    
    DefaultVehicleUiTask(DefaultVehicleCallback parent, ResponseGetDefaultUserVehicle v)
    {
        owner = parent;
        vehicle = v;
    }
    
    @Override
    public void run()
    {
        if (vehicle != null && !("").equals(vehicle))
        {
            owner.fragment.VehicleNum = vehicle.VehicleNum;
            owner.fragment.VehicleType = vehicle.VehicleType;
            owner.fragment.UserVehicleId = vehicle.UserVehicleId;
            // Because of string concatenation, a null field reaches the views as the text "null".
            owner.fragment.carLogo.setUrlPath(vehicle.BrandLogo + "");
            owner.fragment.BrandLogo = vehicle.BrandLogo;
            owner.fragment.carLogo.setVisibility(View.VISIBLE);
            owner.fragment.plateText.setText(vehicle.VehicleNum + "");
            owner.fragment.typeText.setText(vehicle.VehicleType + "");
            owner.fragment.vehicleChosen = true;
        }
        else
        {
            // vehicleChosen is left unchanged here, so a flag set by an earlier load stays set.
            owner.fragment.carLogo.setVisibility(View.GONE);
            owner.fragment.plateText.setText("暂无默认车辆");
            owner.fragment.typeText.setText("请点击跳转添加默认车辆");
        }
    }
}
