/*
 * Back button handler for the single project detail page; a click only finishes the activity.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

/**
 * 单项目详情页  返回事件监听器
 */
class SingleProjectBackListener implements View.OnClickListener {

    final SingleProjectDetailActivity activity;

    SingleProjectBackListener(SingleProjectDetailActivity singleProjectDetailActivity) {
        activity = singleProjectDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
