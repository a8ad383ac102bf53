/*
 * On the confirm button, reads the typed coupon number and hands it to the activity's fetchCoupon.
 * When AppUtils.isEmpty reports the number empty, it shows a short toast asking for one instead.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alnevex.nutil.comm.AppUtils;

/**
 * 添加优惠券  确定按钮事件监听器
 */
class AddCouponSubmitListener implements View.OnClickListener {
    final AddCouponActivity activity;

    AddCouponSubmitListener(AddCouponActivity addCouponActivity) {
        activity = addCouponActivity;
    }

    @Override
    public void onClick(View v) {
        String couponNum = activity.couponNumEdit.getText().toString();
        if (!AppUtils.isEmpty(couponNum)) {
            // The keyboard is hidden before the request is made. A null current focus throws
            // inside the try and is ignored, so the request still goes out.
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {

            }
            activity.fetchCoupon(couponNum);
        } else {
            Toast.makeText(activity, "请输入优惠券号", Toast.LENGTH_SHORT).show();
        }
    }
}
