package com.alnevex.rent.lovecar.view;

/**
 * Advances the pager by one page, wrapping to the first page at the end.
 */
class AutoScrollTask implements Runnable {
	final MyViewPagerIndicator indicator;

	AutoScrollTask(MyViewPagerIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void run() {
		// Reads the pager's current item on every run, so manual swipes shift where the next step
		// starts.
		indicator.currentPosition = indicator.viewPager.getCurrentItem();
		if (indicator.currentPosition < indicator.getIndicatorCount() - 1) {
			indicator.viewPager.setCurrentItem((indicator.currentPosition + 1), true);
		} else {
			// Jumps back without animation instead of scrolling through every page.
			indicator.viewPager.setCurrentItem(0, false);
		}
		// The first delay comes from setAutoScroll. Every later one is 5000 ms.
		indicator.postDelayed(indicator.autoScrollTask, 5000);

	}

}
