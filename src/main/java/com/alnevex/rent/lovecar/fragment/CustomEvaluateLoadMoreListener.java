/*
 * Pages the evaluation list on pull-up: while PageIndex is below the page count it advances and
 * loads the next page. Otherwise it closes the header after one second.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.ListLoadMoreListener;
import com.alnevex.nutil.control.pulluprefash.RefreshableListView;

class CustomEvaluateLoadMoreListener
  implements ListLoadMoreListener
{
  final CustomEvaluateFragment fragment;

  CustomEvaluateLoadMoreListener(CustomEvaluateFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore(RefreshableListView listView, ListHeaderView headerView)
  {
    this.fragment.headerView = headerView;
    // Page count is TotalRecord / PageSize, rounded up. For example, 25 records with
    // PageSize 10 gives 3 pages.
    if (this.fragment.PageIndex < (this.fragment.TotalRecord + this.fragment.PageSize - 1) / this.fragment.PageSize)
    {
      // PageIndex is advanced before loading; the HTTP callback steps it back on an error or a
      // cancelled timeout, so the page is fetched again.
      this.fragment.PageIndex += 1;
      this.fragment.loadEvaluations();
      return;
    }
    // The null-header check happens here before posting, so the end runnable can call
    // finishRefresh without checking again.
    if (this.fragment.headerView != null) {
      this.fragment.listView.postDelayed(new CustomEvaluateLoadEndRunnable(this), 1000L);
    }
  }

  @Override
  public void onPulling(RefreshableListView listView, ListHeaderView headerView) {}

  @Override
  public void onReset(RefreshableListView listView, ListHeaderView headerView) {}
}
