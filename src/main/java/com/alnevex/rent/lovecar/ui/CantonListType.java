/*
 * Gson TypeToken that captures List<ResponseAllCantons>, so the generic element type survives
 * erasure when the canton list is deserialised.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllCantons;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CantonListType extends TypeToken<List<ResponseAllCantons>> {
    private final PrizeStoreActivity activity;

    CantonListType(PrizeStoreActivity activity) {
        this.activity = activity;
    }
}
