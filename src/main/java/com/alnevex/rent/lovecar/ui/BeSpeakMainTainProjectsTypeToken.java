/*
 * Gson TypeToken whose getType yields the full generic type List<ResponseAllProjects>, which a
 * plain class literal cannot carry; the activity is only stored.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllProjects;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BeSpeakMainTainProjectsTypeToken extends TypeToken<List<ResponseAllProjects>> {
    final BeSpeakMainTainActivity activity;

    BeSpeakMainTainProjectsTypeToken(BeSpeakMainTainActivity activity) {
        this.activity = activity;
    }
}
