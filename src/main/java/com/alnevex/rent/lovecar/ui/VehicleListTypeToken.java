/*
 * Captures the generic type List<ResponseGetUserVehicles> for Gson; a plain List.class would lose
 * the element type, and the subclass keeps the type argument readable at runtime.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.user.ResponseGetUserVehicles;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// -- helper class: Gson TypeToken for List<ResponseGetUserVehicles>
class VehicleListTypeToken extends TypeToken<List<ResponseGetUserVehicles>> {

    final MyCarDetailActivity activity;

    VehicleListTypeToken(MyCarDetailActivity myCarDetailActivity) {
        this.activity = myCarDetailActivity;
    }
}
