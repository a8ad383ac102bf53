/*
 * Receives the home banner ad list. When the list holds at least one ad, it posts a
 * HomeAdsUpdateTask to the fragment's UI thread to rebuild the banner; server errors are only
 * logged.
 */
package com.alnevex.rent.lovecar.fragment;

import android.app.Activity;
import com.alnevex.nutil.Logger;
import com.alnevex.nutil.http.ListHttpCallback;
import com.alnevex.rent.lovecar.http.model.ads.ResponseGetAppAdsInfos;

import java.lang.reflect.Type;
import java.util.List;

class HomeAdsCallback extends ListHttpCallback<ResponseGetAppAdsInfos> {

    HomeAdsCallback(HomeFragment homeFragment, Type type) {
        super(type);
        this.homeFragment = homeFragment;
    }

    final HomeFragment homeFragment;

    @Override
    public void onItems(List<ResponseGetAppAdsInfos> ads, Object holder) {
        // A null or empty list returns early and leaves the banner showing what it already had.
        if (ads == null || ads.size() <= 0) {
            return;
        }
        Activity activity = homeFragment.getActivity();
        // getActivity is null once the fragment is detached, so the update is dropped then.
        if (activity != null) {
            activity.runOnUiThread(new HomeAdsUpdateTask(this, ads));
        }
    }

    @Override
    public void onBillError(int returnCode, String errorMessage, Object holder) {
        // Joining with an empty string turns a null message into the text null instead of
        // throwing.
        Logger.errorTagged("HomeFragment:", "" + errorMessage);
    }
}
