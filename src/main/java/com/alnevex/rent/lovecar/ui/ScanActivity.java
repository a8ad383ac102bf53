/*
 * Handles QR scans for a lottery draw. onCreate clears the default result handling flag of
 * CaptureActivity, and onScanResult parses the scanned text for ActivityId and EmployeeId. A draw
 * request is sent, with a callback that receives this activity, only when both values are
 * non-empty; otherwise the screen finishes.
 */
package com.alnevex.rent.lovecar.ui;

import android.os.Bundle;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.comm.qrcode.CaptureActivity;
import com.alnevex.rent.lovecar.api.ActivityApi;
import com.alnevex.rent.lovecar.http.model.activity.ResponseActivityDrawALottery;
import com.alnevex.rent.lovecar.http.model.activity.SendActivityDrawALotteryModel;
import com.alnevex.rent.lovecar.session.LoginManager;

/**
 * 扫码抽奖
 *
 */
public class ScanActivity extends CaptureActivity
{
    String activityId = "";
    String employeeId = "";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set only after super.onCreate has run, so the base class's setup cannot overwrite it.
        defaultResultHandling = false;
    }

    @Override
    public void onScanResult(BaseActivity context, String qrtext)
    {
        parseQrParams(qrtext);
        if (AppUtils.isEmpty(activityId) || AppUtils.isEmpty(employeeId))
        {
            finish();
        }
        else
        {
            drawLottery();
        }
    }

    private void parseQrParams(String qrtext)
    {
        if (!AppUtils.isEmpty(qrtext))
        {
            // The text is split on '&'. A piece that contains a key name and is longer than 10
            // characters yields its value from index 11 on, skipping the 10-letter key and one
            // separator. For example, "ActivityId=42&EmployeeId=7" gives "42" and "7". A piece of
            // exactly 11 characters gives an empty value, and a later matching piece overwrites an
            // earlier one.
            String[] arr = qrtext.split("&");
            for (int i = 0; i < arr.length; i++)
            {
                if (arr[i].contains("ActivityId") && arr[i].length() > 10)
                {
                    activityId = arr[i].substring(11);
                }
                if (arr[i].contains("EmployeeId") && arr[i].length() > 10)
                {
                    employeeId = arr[i].substring(11);
                }
            }
        }
    }

    //发起抽奖请求
    private void drawLottery()
    {
        SendActivityDrawALotteryModel paramModel = new SendActivityDrawALotteryModel();
        paramModel.Source = 0;
        paramModel.AppVer = AppUtils.getVersionName(this);
        // Both the session key and the user id come from the login response, which must exist.
        paramModel.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        paramModel.PhoneType = 0;
        paramModel.UserId = LoginManager.getInstance().getLoginResponse().UserId;

        paramModel.ActivityId = activityId;
        paramModel.EmployeeId = employeeId;

        ActivityApi.getInstance().httptask("ActivityDrawALottery",
                paramModel, this, new ScanLotteryCallback(this, ResponseActivityDrawALottery.class), "");
    }

}
