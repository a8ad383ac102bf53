/*
 * curItem and the items list are the shared state. populate keeps one item for curItem and for
 * each page overlapping the scroll window, and has the adapter create or destroy pages to match. A
 * horizontal move past the touch slop scrolls the view directly, and on release settleTo picks a
 * page that the Scroller animates to. computeScroll then steps that animation, calling populate
 * each frame until the settle ends. onLayout places each child n widths to the right by matching
 * it to its item with isViewFromObject, and the listener hears scroll state, offsets and selection
 * as with ViewPager.
 */
package com.alnevex.rent.lovecar.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * 懒加载的 ViewPager：只创建当前页，不预先创建相邻页。拖动时才创建正在滑入的页，停下后只留当前页。
 * Pages come from a support PagerAdapter, as with ViewPager; setCurrentItem jumps straight to the
 * page, so the pages in between are never created.
 */
public class LazyViewPager extends ViewGroup {
	/**
	 * These values match ViewPager's SCROLL_STATE_ constants and are what onPageScrollStateChanged
	 * receives.
	 */
	private static final int SCROLL_STATE_IDLE = 0;
	private static final int SCROLL_STATE_DRAGGING = 1;
	private static final int SCROLL_STATE_SETTLING = 2;

	/**
	 * 页面切换回调，与 ViewPager.OnPageChangeListener 相同
	 */
	public interface OnPageChangeListener {
		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		void onPageSelected(int position);

		void onPageScrollStateChanged(int state);
	}

	/**
	 * A page the adapter has created: its key object and its position.
	 */
	static class PageItemInfo {
		Object object;
		int position;
	}

	/**
	 * The pages that exist now, re-sorted with the comparator after each populate.
	 */
	private final ArrayList<PageItemInfo> items = new ArrayList<PageItemInfo>();
	private final PageItemComparator comparator = new PageItemComparator();
	private PagerAdapter adapter;
	private int curItem;
	private OnPageChangeListener listener;
	private final Scroller scroller;
	private int scrollState = SCROLL_STATE_IDLE;
	private boolean beingDragged;
	/**
	 * The initial values decide whether a drag has started; lastMotionX gives the step of each
	 * dragged move.
	 */
	private float initialMotionX, initialMotionY, lastMotionX;
	private VelocityTracker velocityTracker;
	private final int touchSlop;
	private final int minFlingVelocity;

	public LazyViewPager(Context context) {
		this(context, null);
	}

	public LazyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context, new EaseOutInterpolator());
		touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
		// 400 dp per second in pixels; for example, density 2 gives 800 px/s.
		minFlingVelocity = (int) (400 * context.getResources().getDisplayMetrics().density);
	}

	public void setAdapter(PagerAdapter adapter) {
		// The old adapter's pages are destroyed inside its own start and finish update before it
		// is replaced.
		if (this.adapter != null) {
			this.adapter.startUpdate(this);
			for (PageItemInfo ii : items) {
				this.adapter.destroyItem(this, ii.position, ii.object);
			}
			this.adapter.finishUpdate(this);
			items.clear();
		}
		this.adapter = adapter;
		populate();
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Jumps to the page without scrolling through the others. The listener hears onPageSelected
	 * only when the page changes.
	 */
	public void setCurrentItem(int item) {
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		// Clamps into range; with 5 pages, 9 becomes 4 and -1 becomes 0.
		item = Math.max(0, Math.min(item, adapter.getCount() - 1));
		// The same item is skipped unless nothing has been created yet, so a first call still
		// populates.
		if (item == curItem && !items.isEmpty()) {
			return;
		}
		scroller.abortAnimation();
		curItem = item;
		// Scrolling before populate makes the window cover only the target page, so the pages in
		// between are never made.
		scrollTo(item * getWidth(), 0);
		setScrollState(SCROLL_STATE_IDLE);
		populate();
		if (listener != null) {
			listener.onPageSelected(item);
		}
	}

	/**
	 * Keeps the current page and the pages now in view; the adapter destroys the others.
	 */
	void populate() {
		if (adapter == null) {
			return;
		}
		int width = getWidth();
		int first = curItem, last = curItem;
		// Before layout the width is 0 and only curItem is kept.
		if (width > 0) {
			first = Math.min(first, getScrollX() / width);
			// Width 100 with scrollX 150 gives pages 1 to 2, and scrollX 200 gives only page 2,
			// since (200 + 99) / 100 is 2.
			last = Math.max(last, (getScrollX() + width - 1) / width);
		}
		first = Math.max(first, 0);
		// With no pages, last becomes -1 and every existing item is destroyed.
		last = Math.min(last, adapter.getCount() - 1);
		int before = items.size();
		boolean changed = false;
		adapter.startUpdate(this);
		for (Iterator<PageItemInfo> it = items.iterator(); it.hasNext();) {
			PageItemInfo ii = it.next();
			if (ii.position < first || ii.position > last) {
				adapter.destroyItem(this, ii.position, ii.object);
				it.remove();
				changed = true;
			}
		}
		for (int position = first; position <= last; position++) {
			if (infoForPosition(position) == null) {
				PageItemInfo ii = new PageItemInfo();
				ii.position = position;
				ii.object = adapter.instantiateItem(this, position);
				items.add(ii);
			}
		}
		Collections.sort(items, comparator);
		PageItemInfo current = infoForPosition(curItem);
		adapter.setPrimaryItem(this, curItem, current == null ? null : current.object);
		adapter.finishUpdate(this);
		// A new layout is requested only when pages were added or removed.
		if (changed || items.size() != before) {
			requestLayout();
		}
	}

	private PageItemInfo infoForPosition(int position) {
		for (PageItemInfo ii : items) {
			if (ii.position == position) {
				return ii;
			}
		}
		return null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes all the space offered and gives every page exactly that size.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		int childWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int childHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(childWidthSpec, childHeightSpec);
		}
	}

	/**
	 * Page n lies n widths to the right; a view whose page is gone keeps its last place.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			for (PageItemInfo ii : items) {
				if (adapter.isViewFromObject(child, ii.object)) {
					child.layout(ii.position * width, 0, (ii.position + 1) * width, b - t);
				}
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		scroller.abortAnimation();
		// Keeps the current page aligned after a resize; for example, page 2 moves from scrollX
		// 960 to 1600 when the width goes from 480 to 800.
		scrollTo(curItem * w, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			initialMotionX = lastMotionX = ev.getX();
			initialMotionY = ev.getY();
			// A page still settling is caught by the finger.
			beingDragged = scrollState == SCROLL_STATE_SETTLING;
			if (beingDragged) {
				scroller.abortAnimation();
				setScrollState(SCROLL_STATE_DRAGGING);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			startDragIfHorizontal(ev);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			beingDragged = false;
			break;
		default:
			break;
		}
		// Returning true hands the rest of the gesture to onTouchEvent.
		return beingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With no pages or no width, the gesture is declined.
		if (adapter == null || adapter.getCount() == 0 || getWidth() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			initialMotionX = lastMotionX = ev.getX();
			initialMotionY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			startDragIfHorizontal(ev);
			if (beingDragged) {
				int maxX = (adapter.getCount() - 1) * getWidth();
				// Moving the finger left raises scrollX; the result is kept between 0 and the last
				// page's left edge.
				int x = (int) Math.max(0, Math.min(getScrollX() + lastMotionX - ev.getX(), maxX));
				lastMotionX = ev.getX();
				scrollTo(x, 0);
				pageScrolled();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (beingDragged) {
				velocityTracker.computeCurrentVelocity(1000);
				float velocity = velocityTracker.getXVelocity();
				int page = getScrollX() / getWidth();
				// Width 100 with scrollX 230 gives page 2 and offset 0.3.
				float offset = (getScrollX() - page * getWidth()) / (float) getWidth();
				// A fling goes on in its direction; a slow release goes to the page more than half in view.
				int target = Math.abs(velocity) > minFlingVelocity ? (velocity < 0 && offset > 0 ? page + 1 : page)
						: (offset >= 0.5f ? page + 1 : page);
				settleTo(target);
			}
			endDrag();
			break;
		case MotionEvent.ACTION_CANCEL:
			if (beingDragged) {
				// A cancelled drag returns to the page that was current.
				settleTo(curItem);
			}
			endDrag();
			break;
		default:
			break;
		}
		return true;
	}

	private void startDragIfHorizontal(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - initialMotionX);
		// Dragging starts only when horizontal travel passes the slop and is larger than vertical
		// travel; the parent is then asked not to intercept.
		if (!beingDragged && dx > touchSlop && dx > Math.abs(ev.getY() - initialMotionY)) {
			beingDragged = true;
			lastMotionX = ev.getX();
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			setScrollState(SCROLL_STATE_DRAGGING);
		}
	}

	private void endDrag() {
		beingDragged = false;
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * Makes the page current at once and scrolls it into place; the listener hears
	 * onPageSelected before the scroll ends.
	 */
	private void settleTo(int item) {
		boolean changed = item != curItem;
		curItem = item;
		int dx = item * getWidth() - getScrollX();
		// Already in place, so the pager goes idle at once and populate drops the pages that are
		// out of view.
		if (dx == 0) {
			setScrollState(SCROLL_STATE_IDLE);
			populate();
		} else {
			setScrollState(SCROLL_STATE_SETTLING);
			// Animates over 400 ms, and computeScroll advances it each frame.
			scroller.startScroll(getScrollX(), 0, dx, 0, 400);
			ViewCompat.postInvalidateOnAnimation(this);
		}
		if (changed && listener != null) {
			listener.onPageSelected(item);
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// Each frame runs populate through pageScrolled, so a page sliding in is created.
			scrollTo(scroller.getCurrX(), 0);
			pageScrolled();
			ViewCompat.postInvalidateOnAnimation(this);
		} else if (scrollState == SCROLL_STATE_SETTLING) {
			// Settled: the neighbour that slid out is destroyed.
			setScrollState(SCROLL_STATE_IDLE);
			populate();
		}
	}

	private void pageScrolled() {
		populate();
		int x = getScrollX();
		if (listener != null) {
			// Width 100 and x 230 report position 2, offset 0.3 and 30 px.
			listener.onPageScrolled(x / getWidth(), (x % getWidth()) / (float) getWidth(), x % getWidth());
		}
	}

	private void setScrollState(int state) {
		// Listeners hear only real state changes.
		if (scrollState != state) {
			scrollState = state;
			if (listener != null) {
				listener.onPageScrollStateChanged(state);
			}
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		SavedState ss = new SavedState(super.onSaveInstanceState());
		ss.position = curItem;
		if (adapter != null) {
			ss.adapterState = adapter.saveState();
		}
		return ss;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		if (adapter != null) {
			// Without an adapter, the saved position and adapter state are dropped.
			adapter.restoreState(ss.adapterState, ss.loader);
			setCurrentItem(ss.position);
		}
	}

	/**
	 * The current page and the adapter's own state.
	 */
	public static class SavedState extends BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat
				.newCreator(new SavedStateCreator());
		int position;
		Parcelable adapterState;
		ClassLoader loader;

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in, ClassLoader loader) {
			super(in);
			// A null loader falls back to this class's own loader for the adapter's state.
			if (loader == null) {
				loader = getClass().getClassLoader();
			}
			position = in.readInt();
			adapterState = in.readParcelable(loader);
			this.loader = loader;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			// The write order must match what the parcel constructor reads: the position first,
			// then the adapter state.
			out.writeInt(position);
			out.writeParcelable(adapterState, flags);
		}
	}
}
