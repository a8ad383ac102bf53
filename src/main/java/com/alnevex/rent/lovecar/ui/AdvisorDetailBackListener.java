/*
 * Back button handler for the advisor detail page; a click only finishes the activity.
 */
package com.alnevex.rent.lovecar.ui;

import android.view.View;

/**
* 查勘顾问 返回按钮事件监听器
*/
class AdvisorDetailBackListener implements View.OnClickListener {

    final AdvisorDetailActivity activity;

    AdvisorDetailBackListener(AdvisorDetailActivity advisorListActivity) {
        activity = advisorListActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
