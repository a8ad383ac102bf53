/*
 * Gson TypeToken subclass that captures the generic type List<ResponseMyCollectEnterprises>, which
 * erasure would otherwise lose, so it can serve as a parse target.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.enterprise.ResponseMyCollectEnterprises;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CollectionListTypeToken extends TypeToken<List<ResponseMyCollectEnterprises>> {
    final EnterpriseCollectionActivity activity;

    CollectionListTypeToken(EnterpriseCollectionActivity activity) {
        this.activity = activity;
    }
}
