/*
 * Keeps the KnowUs tabs in step with the pager. Each selected page index is passed to selectTab,
 * and scroll progress and scroll-state changes are ignored.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.view.LazyViewPager;

class KnowUsPageChangeListener implements LazyViewPager.OnPageChangeListener {

    final KnowUsActivity activity;

    KnowUsPageChangeListener(KnowUsActivity owner) {
        this.activity = owner;
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        activity.selectTab(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
