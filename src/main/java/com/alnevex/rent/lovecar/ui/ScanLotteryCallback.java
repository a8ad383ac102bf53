/*
 * Turns the lottery draw made after a QR scan into the next page. A successful draw opens
 * LotteryActivity with the prize type, error code 443 opens PrizesActivity, and any other error
 * shows its message as a toast. Every path finishes ScanActivity, and both new pages receive its
 * activityId and employeeId.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;

import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.activity.ResponseActivityDrawALottery;

/**
 * 二维码扫描之后进行抽奖 回调
 */
class ScanLotteryCallback extends HttpCallback {

    final ScanActivity scanActivity;

    ScanLotteryCallback(com.alnevex.rent.lovecar.ui.ScanActivity scanActivity1, Class aClass) {
        super(aClass);
        scanActivity = scanActivity1;
    }

    @Override  //抽奖成功
    public void res(Object response, Object extra) {
        // The cast needs the callback to have been built with ResponseActivityDrawALottery as its
        // class; any other response type throws ClassCastException here.
        ResponseActivityDrawALottery result = (ResponseActivityDrawALottery) response;
        openLotteryActivity(result, extra);
    }

    /**
     * 抽奖成功之后 打开抽奖对应的界面
     */
    public void openLotteryActivity(ResponseActivityDrawALottery response, Object extra) {
        Intent intent = new Intent(scanActivity, LotteryActivity.class);
        intent.putExtra("ScanResult", response.Prizetype);
        intent.putExtra("ActivityID", scanActivity.activityId);
        intent.putExtra("EmployeeID", scanActivity.employeeId);
        scanActivity.startActivity(intent);
        scanActivity.finish();
    }

    @Override
    public void onBillError(int errCode, String msg, Object extra) {
        //443错误码时进入奖品界面，其他错误提示信息后关闭
        if (errCode == 443) {
            Intent intent = new Intent(scanActivity, PrizesActivity.class);
            intent.putExtra("ActivityID", scanActivity.activityId);
            intent.putExtra("EmployeeID", scanActivity.employeeId);
            scanActivity.startActivity(intent);
            scanActivity.finish();
        } else {
            // Toast.makeText must run on a thread with a Looper, hence the post to the UI thread;
            // finish is called right after, without waiting for the toast.
            scanActivity.runOnUiThread(new ScanErrorToast(this, msg));
            scanActivity.finish();
        }
    }
}
