/*
 * Keeps the indicator dots in step with the pager: each newly selected page index goes to
 * setCurrentIndicator, while scroll progress and scroll-state changes are ignored.
 */
package com.alnevex.rent.lovecar.view;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

	final MyViewPagerIndicator indicator;

	PageChangeListener(MyViewPagerIndicator mindicator) {
		this.indicator = mindicator;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		indicator.setCurrentIndicator(position);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

}
