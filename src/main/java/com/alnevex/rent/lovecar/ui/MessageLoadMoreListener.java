/*
 * Handles the load-more gesture on the message list: while pages remain it advances PageIndex and
 * fetches the next page, and at the end it only closes the loading header after a one-second
 * delay.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListLoadMoreListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

// -- helper class: list load-more listener for messages
class MessageLoadMoreListener implements ListLoadMoreListener {

    final MyMessageActivity activity;

    MessageLoadMoreListener(MyMessageActivity myMessageActivity) {
        this.activity = myMessageActivity;
    }

    @Override
    public void onPulling(RefreshableListView refreshableListView, ListHeaderView listHeaderView) {
    }

    @Override
    public void onLoadMore(RefreshableListView refreshableListView, ListHeaderView listHeaderView) {
        // Stored first so MessageListUpdater or the error handler can close this header when the
        // fetch ends.
        this.activity.headerView = listHeaderView;
        // The last page is TotalRecord / PageSize, rounded up. For example, 25
        // records at size 10 gives 3 pages. PageSize must not be 0.
        if (this.activity.PageIndex < (this.activity.TotalRecord + this.activity.PageSize - 1) / this.activity.PageSize) {
            MyMessageActivity myMessageActivity = this.activity;
            // PageIndex is raised before the fetch; if the fetch fails, MessageListCallback lowers
            // it again so the same page is requested next time.
            myMessageActivity.PageIndex = myMessageActivity.PageIndex + 1;
            this.activity.loadMessages();
        } else if (this.activity.headerView != null) {
            // On the last page no request runs, and the header stays visible for a second before
            // MessageLoadMoreDelayer closes it; with three pages, PageIndex 3 lands here.
            this.activity.listView.postDelayed(new MessageLoadMoreDelayer(this), 1000);
        }
    }

    @Override
    public void onReset(RefreshableListView refreshableListView, ListHeaderView listHeaderView) {
    }
}
