/*
 * Draws one small dot per page of an attached ViewPager, marks the dot of the selected page, and
 * can page forward automatically. setViewPager must come first: it builds the dots from the
 * adapter's count and installs PageChangeListener, which calls setCurrentIndicator on each page
 * change. The other public methods all depend on the dots array it creates. Auto-scroll posts
 * AutoScrollTask on this view, starting when the window gains focus and being cancelled when it
 * loses focus.
 */
package com.alnevex.rent.lovecar.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.utils.DisplayUtil;

public class MyViewPagerIndicator extends LinearLayout {
	
	/**
	 * This field is static, so setAutoScrollTime changes the first delay for every indicator;
	 * later steps use AutoScrollTask's own fixed 5000 ms repost.
	 */
	private static long autoScrollTime = 8000;
	ImageView[] indicators;
	ViewPager viewPager;
	int currentPosition = 0;
	
	Runnable autoScrollTask = new AutoScrollTask(this);
	
	public MyViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setViewPager(ViewPager vp) {
		this.viewPager = vp;
		init();
	}
	
	public void setIndicatorStyle(int resId) {
		for(int i = 0 ; i < indicators.length; i++) {
			indicators[i].setImageResource(resId);
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		setAutoScroll(hasWindowFocus);
	}

	private void init() {
		removeAllViews();
		
		// The dot count is taken from the adapter at this moment; if the page count changes later,
		// setViewPager must be called again.
		indicators = new ImageView[viewPager.getAdapter().getCount()];
		for(int i = 0 ; i < indicators.length; i++) {
			indicators[i] = new ImageView(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(getContext(), 8.0f), DisplayUtil.dpToPx(getContext(), 8.0f));
			// No spacing after the last indicator
			if(i != indicators.length - 1) {
				// Each dot is 8dp square, with a 5dp gap after it.
				params.rightMargin = DisplayUtil.dpToPx(getContext(), 5.0f);
			}
			indicators[i].setLayoutParams(params);
			indicators[i].setImageResource(R.drawable.selector_viewpager_indicator);
			addView(indicators[i]);
		}
		setCurrentIndicator(0);
		
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}
	
	public void setAutoScroll(boolean autoScroll) {
		if (autoScroll) {
			postDelayed(autoScrollTask, autoScrollTime);
		} else {
			removeCallbacks(autoScrollTask);
		}
	}

	public void setAutoScrollTime(long millis) {
		autoScrollTime = millis;
	}

	/**
	 * The selected state drives the selector drawable; a position outside the range leaves every
	 * dot unselected.
	 */
	public void setCurrentIndicator(int position) {
		for(int i = 0 ; i < indicators.length; i++) {
			if(i == position) {
				indicators[i].setSelected(true);
			}
			else {
				indicators[i].setSelected(false);
			}
		}
	}
	
	public int getIndicatorCount(){
		return indicators.length;
	}
}
