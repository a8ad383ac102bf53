/*
 * Sets up a RefreshableListView for use from layouts. The constructor attaches both indicators
 * through setIndicators, so they are in place before any adapter is set, with Gravity.BOTTOM for
 * the header and Gravity.TOP for the footer.
 */
package com.alnevex.nutil.control.pulluprefash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.alnevex.until.R;

/**
 * 布局中使用的下拉刷新列表：头部取自 pull_to_refresh，底部取自 pull_to_refresh_bottom。
 */
public class PullToRefreshListView extends RefreshableListView {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndicators(new ListHeaderView(context, R.layout.pull_to_refresh, R.string.refresh_pull_down, Gravity.BOTTOM),
                new ListHeaderView(context, R.layout.pull_to_refresh_bottom, R.string.refresh_pull_up, Gravity.TOP));
    }
}
