/*
 * Closes the evaluation list's header once load-more finds no further page; the listener posts it
 * only when a header is set.
 */
package com.alnevex.rent.lovecar.fragment;

class CustomEvaluateLoadEndRunnable
  implements Runnable
{
  final CustomEvaluateLoadMoreListener outer;

  CustomEvaluateLoadEndRunnable(CustomEvaluateLoadMoreListener outer)
  {
    this.outer = outer;
  }

  @Override
  public void run()
  {
    this.outer.fragment.listView.finishRefresh(this.outer.fragment.listView, this.outer.fragment.headerView);
  }
}
