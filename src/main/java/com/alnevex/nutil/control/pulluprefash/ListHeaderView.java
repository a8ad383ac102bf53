/*
 * A collapsible status strip for a list header or footer. Its visible height is the layout params
 * height, which starts at 0 and is never set below 0. setState records one of four states, shows
 * the spinner only while refreshing, and shows the loading text, the release text or the caller's
 * pull text. onMeasure forces a height of 0 while collapsed.
 */
package com.alnevex.nutil.control.pulluprefash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnevex.until.R;

/**
 * 列表头部（下拉刷新）或底部（上拉加载）的提示条。可见高度为 0 时收起。
 */
public class ListHeaderView extends LinearLayout {

    static final int STATE_IDLE = 0;
    static final int STATE_PULL = 1;
    static final int STATE_RELEASE = 2;
    static final int STATE_REFRESHING = 3;

    int state = STATE_IDLE;
    private final int pullText;
    private final ProgressBar loadingView;
    private final TextView textView;

    /**
     * @param layoutId 提示条的布局，含 refresh_loading 与 refresh_text
     * @param pullText 拉动中显示的文字
     * @param gravity  内容贴靠的一边：头部贴底，底部贴顶
     */
    ListHeaderView(Context context, int layoutId, int pullText, int gravity) {
        super(context);
        this.pullText = pullText;
        setGravity(gravity);
        LayoutInflater.from(context).inflate(layoutId, this);
        loadingView = (ProgressBar) findViewById(R.id.refresh_loading);
        textView = (TextView) findViewById(R.id.refresh_text);
        // getVisibleHeight and setVisibleHeight read these params, so they must be set before
        // either is called; a height of 0 starts the strip collapsed.
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Must run after both views are found, since setState uses them.
        setState(STATE_IDLE);
    }

    void setState(int state) {
        this.state = state;
        loadingView.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        // Refreshing is checked first; the idle and pull states both show pullText.
        textView.setText(state == STATE_REFRESHING ? R.string.loading
                : state == STATE_RELEASE ? R.string.refresh_release : pullText);
    }

    int getVisibleHeight() {
        return getLayoutParams().height;
    }

    /**
     * ListView 把高度不为正的头部按内容量高，可见高度为 0 时这里量成 0 高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At height 0 the strip is measured as exactly 0; otherwise the given spec is passed on.
        super.onMeasure(widthMeasureSpec, getVisibleHeight() > 0 ? heightMeasureSpec
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
    }

    void setVisibleHeight(int height) {
        // Negative heights clamp to 0, e.g. -30 collapses the strip; requestLayout makes the new
        // height take effect.
        getLayoutParams().height = Math.max(height, 0);
        requestLayout();
    }
}
