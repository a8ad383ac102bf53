/*
 * Subclassing Gson's TypeToken keeps the full generic type List<ResponseGetUserVehicles>, which
 * type erasure would otherwise lose, for use when the vehicle list is parsed.
 */
package com.alnevex.rent.lovecar.ui;

import com.google.gson.reflect.TypeToken;
import com.alnevex.rent.lovecar.http.model.user.ResponseGetUserVehicles;

import java.util.List;

class MyCarVehicleListTypeToken extends TypeToken<List<ResponseGetUserVehicles>> {

    final MyCarActivity activity;

    MyCarVehicleListTypeToken(MyCarActivity owner) {
        this.activity = owner;
    }

}
