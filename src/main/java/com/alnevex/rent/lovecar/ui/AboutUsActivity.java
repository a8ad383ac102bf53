/*
 * Builds the About Us screen: a custom title bar with a back button, a line showing the installed
 * version name, and three rows (service agreement, complaints and suggestions, software update),
 * each bound to a listener object that receives this activity. requestLatestAppInfo builds a
 * GetAppLatestInfo request from the installed version name. It sends the request through AppApi
 * and hands the reply, typed as ResponseGetAppLatestInfo, to AboutUsVersionCallback. onCreate
 * requests the custom title feature, sets the content view, installs the title layout, finds the
 * views and only then binds the listeners.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.AppUtil;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.api.AppApi;
import com.alnevex.rent.lovecar.http.model.app.ResponseGetAppLatestInfo;
import com.alnevex.rent.lovecar.http.model.app.SendGetAppLatestInfoModel;

/**
 * 关于我们
 *
 */
public class AboutUsActivity extends BaseActivity {
    private TextView titleText;
    private GciTextView leftButton;
    private TextView versionText;
    private RelativeLayout protocolLayout;
    private RelativeLayout advisorLayout;
    private RelativeLayout updateLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android needs requestWindowFeature before setContentView, and setFeatureInt only after
        // it, or the custom title bar is not installed.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_user_more);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        // initViews must run before bindListeners, because the listeners are set on the view
        // fields it fills.
        initViews();
        bindListeners();
    }

    private void initViews() {
        titleText = findView(R.id.custom_txt_title);
        leftButton = findView(R.id.custom_title_left);
        versionText = findView(R.id.tv_app_version);
        protocolLayout = findView(R.id.layout_user_more_protocol);
        advisorLayout = findView(R.id.layout_user_more_advisor);
        updateLayout = findView(R.id.layout_user_more_update);

        titleText.setText("关于我们");
        titleText.setTextColor(getResources().getColor(R.color.white));
        leftButton.setText(getResources().getString(R.string.Left));
        // Shows the same AppUtils.getVersionName value that AboutUsVersionCallback shows when the
        // server sends no version info.
        versionText.setText("如约爱车(版本号"+AppUtils.getVersionName(this)+")");
    }

    private void bindListeners() {
        leftButton.setOnClickListener(new AboutUsCloseListener(this));

        //服务协议
        protocolLayout.setOnClickListener(new AboutUsAgreementListener(this));

        //投诉建议
        advisorLayout.setOnClickListener(new AboutUsComplainListener(this));

        //软件更新
        updateLayout.setOnClickListener(new AboutUsActionListener(this));
    }

    // 软件更新
    final void requestLatestAppInfo() {
        // Package-private and not called inside this class, so other classes in this package can
        // start the version check.
        SendGetAppLatestInfoModel requestModel = new SendGetAppLatestInfoModel();
        // AppKind 0 and Source 0 are fixed here; AppVer tells the server which version the device
        // already has.
        requestModel.AppKind = 0;
        requestModel.Source = 0;
        requestModel.AppVer = AppUtils.getVersionName(this);
        AppApi.getInstance().httptask("GetAppLatestInfo", requestModel, this, new AboutUsVersionCallback(this, ResponseGetAppLatestInfo.class), "");
    }

}
