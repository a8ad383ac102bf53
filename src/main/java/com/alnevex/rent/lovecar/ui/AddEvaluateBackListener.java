/*
 * Back button handler for the comment page; a click just finishes the activity.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

/**
 * 商品评论 。返回按钮点击事件监听器
 */
class AddEvaluateBackListener implements View.OnClickListener {

    final AddEvaluateActivity activity;

    AddEvaluateBackListener(AddEvaluateActivity addEvaluateActivity) {
        activity = addEvaluateActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
