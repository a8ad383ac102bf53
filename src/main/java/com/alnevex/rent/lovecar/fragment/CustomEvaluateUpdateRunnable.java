/*
 * Runs on the UI thread once an evaluation page arrives, moving fragment.evaluations into the
 * adapter and then closing any open header.
 */
package com.alnevex.rent.lovecar.fragment;

class CustomEvaluateUpdateRunnable
  implements Runnable
{
  final CustomEvaluateHttpCallback outer;

  CustomEvaluateUpdateRunnable(CustomEvaluateHttpCallback outer)
  {
    this.outer = outer;
  }

  @Override
  public void run()
  {
    // 第一页替换数据，其余页追加数据
    if (this.outer.fragment.PageIndex == 1)
    {
      this.outer.fragment.adapter.setItems(this.outer.fragment.evaluations);
    }
    else
    {
      this.outer.fragment.adapter.addItems(this.outer.fragment.evaluations);
      this.outer.fragment.adapter.notifyDataSetChanged();
    }
    // headerView is null until a refresh or load-more listener sets it, and finishRefresh is
    // skipped in that case.
    if (this.outer.fragment.headerView != null) {
      this.outer.fragment.listView.finishRefresh(this.outer.fragment.listView, this.outer.fragment.headerView);
    }
  }
}
