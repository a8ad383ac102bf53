/*
 * Pager adapter for home-screen ads that shows each ad's adsimgurl image in its own
 * ImageLoadingView, one page per list entry.
 */
package com.alnevex.rent.lovecar.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.alnevex.nutil.control.image.ImageLoadingView;
import com.alnevex.rent.lovecar.http.model.ads.ResponseGetAppAdsInfos;

import java.util.List;

public class HomeAdPageAdapter extends PagerAdapter {
	private List<ResponseGetAppAdsInfos> ads;

	public HomeAdPageAdapter(List<ResponseGetAppAdsInfos> ads, Context cxt) {
		super();
		this.ads = ads;
	}

	@Override
	public int getCount() {
		return ads.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	/**
	 * The object is the view created in instantiateItem, so removing it from the container frees
	 * the page.
	 */
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public Object instantiateItem(ViewGroup container, final int position) {
		ImageLoadingView urlImage = new ImageLoadingView(container.getContext());
		// The ad at this position must be non-null.
		urlImage.setUrlPath(ads.get(position).adsimgurl);
		container.addView(urlImage);
		return urlImage;
	}

}
