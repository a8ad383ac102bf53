package com.alnevex.nutil.control.pulluprefash;

/**
 * 下拉刷新的回调，由 {@link RefreshableListView#setOnPullDownUpdateTask} 注册。
 */
public interface ListRefreshListener {

    /**
     * 手指下拉头部时，每移动一次调用一次
     */
    void onPulling(RefreshableListView listView, ListHeaderView headerView);

    /**
     * 头部收起、回到空闲状态时调用（松手时未到刷新距离，或刷新结束）
     */
    void onReset(RefreshableListView listView, ListHeaderView headerView);

    /**
     * 松手后开始刷新。数据到达后调用 {@link RefreshableListView#finishRefresh} 收起头部
     */
    void onRefresh(RefreshableListView listView, ListHeaderView headerView);
}
