/*
 * Receives the parsed list of collected enterprises and posts it to CollectionListUpdater on the
 * UI thread. The Type given to the constructor, such as one from CollectionListTypeToken, tells
 * the base class how to parse the list.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.http.ListHttpCallback;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseMyCollectEnterprises;

import java.lang.reflect.Type;
import java.util.List;

class CollectionListCallback extends ListHttpCallback<ResponseMyCollectEnterprises> {
    final EnterpriseCollectionActivity activity;

    CollectionListCallback(EnterpriseCollectionActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onItems(List<ResponseMyCollectEnterprises> collects, Object stackTag) {
        // A null list leaves the adapter unchanged.
        if (collects != null) {
            activity.runOnUiThread(new CollectionListUpdater(this, collects));
        }
    }

    @Override
    public void onBillError(int httpStatus, String billMessage, Object stackTag) {
    }
}
