/*
 * Rebuilds the home banner on the UI thread from the ads HomeAdsCallback received. A fresh adapter
 * over the ads goes onto the pager, and the indicator is then rebound to that pager.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.rent.lovecar.adapter.HomeAdPageAdapter;

import java.util.List;

class HomeAdsUpdateTask implements Runnable {
    final HomeAdsCallback adsCallback;

    private final List ads;

    HomeAdsUpdateTask(HomeAdsCallback adsCallback, List ads) {
        this.adsCallback = adsCallback;
        this.ads = ads;
    }

    @Override
    public void run() {
        // The callback already drops empty lists; this check keeps a direct post with no ads from
        // clearing the banner.
        if (ads.size() <= 0) {
            return;
        }
        // The adapter is kept on the fragment and replaces any earlier one, so each reply rebuilds
        // the pages from scratch.
        adsCallback.homeFragment.adPageAdapter = new HomeAdPageAdapter(ads, adsCallback.homeFragment.getActivity());
        adsCallback.homeFragment.bannerPager.setAdapter(adsCallback.homeFragment.adPageAdapter);
        // pause the indicator while the pager is swapped, then resume it
        adsCallback.homeFragment.bannerIndicator.setAutoScroll(false);
        adsCallback.homeFragment.bannerIndicator.setViewPager(adsCallback.homeFragment.bannerPager);
        adsCallback.homeFragment.bannerIndicator.setAutoScroll(true);
    }
}
