/*
 * Close button handler for the single project detail page; a click only finishes the activity.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

/**
 * 关闭按钮点击事件监听器
 */
class SingleProjectCloseListener implements View.OnClickListener {

    final SingleProjectDetailActivity activity;

    SingleProjectCloseListener(SingleProjectDetailActivity singleProjectDetailActivity) {
        activity = singleProjectDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
