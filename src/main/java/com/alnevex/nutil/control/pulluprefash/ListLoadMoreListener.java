package com.alnevex.nutil.control.pulluprefash;

/**
 * 上拉加载更多的回调，由 {@link RefreshableListView#setOnPullUpUpdateTask} 注册。
 */
public interface ListLoadMoreListener {

    /**
     * 手指在列表底部上拉时，每移动一次调用一次
     */
    void onPulling(RefreshableListView listView, ListHeaderView footerView);

    /**
     * 底部收起、回到空闲状态时调用（松手时未到加载距离，或加载结束）
     */
    void onReset(RefreshableListView listView, ListHeaderView footerView);

    /**
     * 松手后开始加载下一页。数据到达后调用 {@link RefreshableListView#finishRefresh} 收起底部
     */
    void onLoadMore(RefreshableListView listView, ListHeaderView footerView);
}
