/*
 * dispatchTouchEvent measures each vertical finger step and, on the first move while nothing is
 * refreshing, startPull gives the gesture to the header or the footer by storing it in pulling.
 * Header drags are kept from the list and drive pullHeader; footer drags also reach the list,
 * which scrolls the footer into view while pullFooter only updates its state. On UP or CANCEL,
 * release either collapses the view or marks it refreshing and calls its listener, and
 * finishRefresh collapses it later. The pulled distance and the threshold are shared by both
 * directions.
 */
package com.alnevex.nutil.control.pulluprefash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.alnevex.until.R;

/**
 * 可下拉刷新、上拉加载更多的 ListView。
 * 在顶部下拉：头部随手指展开，超过 tap_to_refresh_height 松手即刷新；
 * 在底部上拉：底部出现，底部完全可见且上拉超过同样距离时松手即加载下一页。
 * 数据到达后调用 {@link #finishRefresh} 收起头部或底部。
 */
public class RefreshableListView extends ListView {

    ListHeaderView headerView;
    ListHeaderView footerView;
    private ListRefreshListener refreshListener;
    private ListLoadMoreListener loadMoreListener;
    /** 正被拉动的头部或底部，没有时为 null */
    private ListHeaderView pulling;
    /**
     * Y of the previous event, so each move gives only the step since then.
     */
    private float lastY;
    /**
     * Finger distance in the current pull, never below 0: downward for the header, upward for the
     * footer.
     */
    private float pulled;
    /**
     * One pixel distance used as the trigger for both directions and as the indicator's height
     * while refreshing.
     */
    private final int threshold;

    public RefreshableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = getResources().getDimensionPixelSize(R.dimen.tap_to_refresh_height);
    }

    /**
     * 装上头部与底部，须在 setAdapter 之前调用
     */
    protected void setIndicators(ListHeaderView header, ListHeaderView footer) {
        headerView = header;
        footerView = footer;
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);
    }

    public void setOnPullDownUpdateTask(ListRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnPullUpUpdateTask(ListLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * 刷新或加载结束：收起正在刷新的头部或底部
     *
     * @param listView 列表本身
     * @param header   回调中收到的头部或底部
     */
    public void finishRefresh(RefreshableListView listView, ListHeaderView header) {
        // A second call, or one for a view that is not refreshing, does nothing.
        if (header != null && header.state == ListHeaderView.STATE_REFRESHING) {
            listView.reset(header);
        }
    }

    /**
     * 可在任意线程调用：把 finishRefresh 投递到界面线程
     *
     * @param header 回调中收到的头部或底部
     */
    public void finishRefreshLater(final ListHeaderView header) {
        post(new Runnable() {
            @Override
            public void run() {
                finishRefresh(RefreshableListView.this, header);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // Only one view is pulled per gesture, and while either one is refreshing no pull
                // starts, so the list simply scrolls.
                if (pulling == null && headerView != null && !isBusy()) {
                    startPull(dy);
                }
                if (pulling != null && pulling == headerView) {
                    pullHeader(dy);
                    // Consuming the move keeps the list from scrolling while the header grows.
                    return true;
                } else if (pulling != null) {
                    pullFooter(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling != null) {
                    release();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isBusy() {
        return headerView.state == ListHeaderView.STATE_REFRESHING
                || footerView.state == ListHeaderView.STATE_REFRESHING;
    }

    private void startPull(float dy) {
        // The distance restarts from 0 for every new pull.
        pulled = 0;
        if (dy > 0 && refreshListener != null && getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop())) {
            pulling = headerView;
            // 头部接管手势，列表自身的滚动就此取消
            MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
            // The list already saw DOWN and may be tracking a scroll, so a synthetic cancel makes
            // it drop that gesture.
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        } else if (dy < 0 && loadMoreListener != null && getChildCount() > 0
                && getLastVisiblePosition() >= getCount() - 1 - getFooterViewsCount()
                && getChildAt(getChildCount() - 1).getBottom() <= getHeight() - getPaddingBottom()) {
            pulling = footerView;
            // 底部展开后，列表随手指继续滚动把它露出来
            footerView.setVisibleHeight(threshold);
        }
    }

    private void pullHeader(float dy) {
        // With the halving, a threshold of 60 px needs 120 px of finger travel: at 100 px the
        // header is 50 px tall and still in the pull state.
        pulled = Math.max(pulled + dy, 0);
        // 阻尼：头部只展开手指移动距离的一半
        headerView.setVisibleHeight((int) (pulled / 2));
        headerView.setState(pulled / 2 >= threshold ? ListHeaderView.STATE_RELEASE : ListHeaderView.STATE_PULL);
        refreshListener.onPulling(this, headerView);
    }

    private void pullFooter(float dy) {
        // Upward steps have negative dy, so a 30 px move up adds 30 to pulled.
        pulled = Math.max(pulled - dy, 0);
        // Release counts only once the footer is attached and fully inside the padded bottom edge.
        boolean shown = footerView.getParent() == this
                && footerView.getBottom() <= getHeight() - getPaddingBottom();
        footerView.setState(shown && pulled >= threshold ? ListHeaderView.STATE_RELEASE : ListHeaderView.STATE_PULL);
        loadMoreListener.onPulling(this, footerView);
    }

    /**
     * 松手：到了刷新距离就开始刷新或加载，否则收起
     */
    private void release() {
        ListHeaderView view = pulling;
        pulling = null;
        // Any other state, such as a pull short of the threshold, collapses the view without
        // calling onRefresh or onLoadMore.
        if (view.state != ListHeaderView.STATE_RELEASE) {
            reset(view);
            return;
        }
        view.setState(ListHeaderView.STATE_REFRESHING);
        // Whatever height the drag reached, the view stays at the threshold height while
        // refreshing.
        view.setVisibleHeight(threshold);
        if (view == headerView) {
            refreshListener.onRefresh(this, view);
        } else {
            loadMoreListener.onLoadMore(this, view);
        }
    }

    /**
     * Besides collapsing the view, this tells the matching listener, the refresh one for the
     * header or the load-more one for the footer, through onReset.
     */
    void reset(ListHeaderView view) {
        view.setState(ListHeaderView.STATE_IDLE);
        view.setVisibleHeight(0);
        if (view == headerView) {
            refreshListener.onReset(this, view);
        } else {
            loadMoreListener.onReset(this, view);
        }
    }
}
