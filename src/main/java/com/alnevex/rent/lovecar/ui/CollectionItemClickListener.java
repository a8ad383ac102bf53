/*
 * Item handler for the list of collected enterprises. A tap opens CompanyInfoActivity for that
 * enterprise, and a long press does nothing.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;

import com.alnevex.nutil.base.callback.ItemClickListener;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseMyCollectEnterprises;

class CollectionItemClickListener implements ItemClickListener<ResponseMyCollectEnterprises> {
    final EnterpriseCollectionActivity activity;

    CollectionItemClickListener(EnterpriseCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, ResponseMyCollectEnterprises collect) {
        openEnterpriseInfo(position, collect);
    }

    @Override
    public void onItemLongClick(int position, ResponseMyCollectEnterprises collect) {
    }

    /**
     * position is not used; the enterprise is identified only by its EnterpriseId.
     */
    public void openEnterpriseInfo(int position, ResponseMyCollectEnterprises collect) {
        Intent intent = new Intent(activity, CompanyInfoActivity.class);
        intent.putExtra("EnterpriseId", collect.EnterpriseId);
        // The FromAroundFragment extra has its own key as its value, so only its presence carries
        // meaning.
        intent.putExtra("FromAroundFragment", "FromAroundFragment");
        activity.startActivity(intent);
    }
}
