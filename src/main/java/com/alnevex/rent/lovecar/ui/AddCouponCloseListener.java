/*
 * Closes the add-coupon page from its close button, hiding the soft keyboard first.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 添加优惠券页面  关闭按钮事件监听器
 */
class AddCouponCloseListener implements View.OnClickListener {
    final AddCouponActivity activity;

    AddCouponCloseListener(AddCouponActivity addCouponActivity) {
        activity = addCouponActivity;
    }

    @Override // 关闭本页面，返回上一页
    public void onClick(View v) {
        // getCurrentFocus returns null when no view has focus, so hiding can throw here; the empty
        // catch still lets the page close.
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
        activity.finish();
    }
}
