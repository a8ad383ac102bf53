/*
 * Gson TypeToken whose getType yields the generic type List<ResponseAllCantons>, the kind of Type
 * the canton callback's constructor takes; the activity is only stored.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllCantons;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BeSpeakRepairCantonsTypeToken extends TypeToken<List<ResponseAllCantons>> {
    final BeSpeakRepairActivity activity;

    BeSpeakRepairCantonsTypeToken(BeSpeakRepairActivity activity) {
        this.activity = activity;
    }
}
