/*
 * Pager adapter over a fixed array of fragments, one page per element, whose count and order come
 * straight from the array handed in.
 */
package com.alnevex.rent.lovecar.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

public class CorpFragmentAdapter extends FragmentStatePagerAdapter {
	private Fragment[] fragments;

	public CorpFragmentAdapter(FragmentManager fm, Fragment[] fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		// The position must lie within the array, and the same fragment instance is returned each
		// time.
		return fragments[position];
	}

	@Override
	public int getCount() {
		return fragments.length;
	}

	public void destroyItem(ViewGroup container, int position, Object object) {

	}

	public Object instantiateItem(ViewGroup container, final int position) {
		return super.instantiateItem(container, position);
	}

}
