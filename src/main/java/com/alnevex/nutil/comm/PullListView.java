/*
 * ListView that shows a loading footer when scrolling stops at the bottom of a full page. It
 * registers itself as its own scroll listener. Each time scrolling goes idle, it asks the
 * PagingCallback for the page size and whether the last page is loaded, and hides the footer on
 * the last page. The footer only signals to the user; nothing is fetched in this class.
 */
package com.alnevex.nutil.comm;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.alnevex.until.R;

public class PullListView extends ListView implements AbsListView.OnScrollListener {

    private PagingCallback refreshListener;
    /**
     * Static, so it holds the footer of whichever list was created last.
     */
    public static View footerView;
    /**
     * The footer that belongs to this list.
     */
    private View footer;
    int pageSize;
    boolean lastPage;

    public PullListView(Context context) {
        super(context);
        initFooter(context);
    }

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooter(context);
    }

    public PullListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFooter(context);
    }


    public void setRefreshListener(PagingCallback refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE://当前的状态是空闲状态

                // Called with no null check, so setRefreshListener must run before scrolling first
                // goes idle.
                pageSize = refreshListener.getPageSize();
                // getCount includes the footer row: with 10 items and a page size of 10 the count
                // is 11, and the check passes when position 10 is the last visible one.
                if (view.getLastVisiblePosition() == view.getCount() - 1 && view.getCount() >= pageSize) {//最后可见条目的位置=条目总数-1，说明到了最后一条

                    lastPage = refreshListener.isLastPage();
                    Log.e("滚动到底部了", lastPage + "");

                    if (lastPage) {//如果是最后一页隐藏脚布局
                        footer.setVisibility(View.GONE);
                    } else {
                        footer.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case OnScrollListener.SCROLL_STATE_FLING://当前的状态是滚动状态

                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL://当前的状态是触摸滚动状态

                break;
        }

    }

    /**
     * 初始化“加载更多数据”的视图
     *
     * @param context
     */
    public void initFooter(Context context) {
        footer = LayoutInflater.from(context).inflate(R.layout.listview_loading_footer, null);
        footerView = footer;
        // Added in the constructor so the footer is registered before any adapter is set.
        addFooterView(footer);
        footer.setVisibility(View.GONE);
        this.setOnScrollListener(this);
    }

    public void setAdapter(BaseAdapter adapter) {
        super.setAdapter(adapter);

    }

    /**
     * 分页回调接口
     */
    public interface PagingCallback {
        boolean isLastPage();//判断是否是最后一页

        int getPageSize();//获取每页数据大小

    }

}
