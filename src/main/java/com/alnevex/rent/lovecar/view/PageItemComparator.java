/*
 * compare delegates to comparePageItems, which subtracts the positions so lower positions sort
 * first; items at positions 2 and 5 give -3.
 */
package com.alnevex.rent.lovecar.view;

import java.util.Comparator;

/**
 * Orders pager items by their position.
 */
class PageItemComparator implements Comparator<LazyViewPager.PageItemInfo> {
	public int compare(LazyViewPager.PageItemInfo lhs, LazyViewPager.PageItemInfo rhs) {
		return comparePageItems(lhs, rhs);
	}

	public int comparePageItems(LazyViewPager.PageItemInfo a, LazyViewPager.PageItemInfo b) {
		return a.position - b.position;
	}
}
