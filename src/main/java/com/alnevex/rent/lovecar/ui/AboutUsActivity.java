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
        // requestWindowFeature must come before setContentView, and FEATURE_CUSTOM_TITLE's
        // setFeatureInt must come after it, or the custom title bar is not applied.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_user_more);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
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
        // Shows the same AppUtil.getVersion value that onSuccess compares against, so the
        // displayed version matches the one used in the update check.
        versionText.setText("如约爱车(版本号"+AppUtil.getVersion(this)+")");
    }

    private void bindListeners() {
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //服务协议
        protocolLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The URL is read from the App options at click time, so it reflects whatever
                // options are loaded when the row is tapped.
                final String url = App.getInstance().getOptions().ServiceCaution;
                WebViewActivity.startActivity(AboutUsActivity.this, "服务条款", url);
            }
        });

        //投诉建议
        advisorLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(AboutUsActivity.this, ComplainActivity.class));
            }
        });

        //软件更新
        updateLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                requestLatestAppInfo();
            }
        });
    }

    // 软件更新
    final void requestLatestAppInfo() {
        SendGetAppLatestInfoModel requestModel = new SendGetAppLatestInfoModel();
        requestModel.AppKind = 0;
        requestModel.Source = 0;
        requestModel.AppVer = AppUtils.getVersionName(this);
        AppApi.getInstance().httptask("GetAppLatestInfo", requestModel, this, new ResultCallback<ResponseGetAppLatestInfo>(this, ResponseGetAppLatestInfo.class) {

            @Override
            public boolean onSuccess(ResponseGetAppLatestInfo responseModel, String resultMsg) {
                // VersionNumber must have at least two characters. The first two are dropped so
                // the remainder lines up with the local version string, while the dialog below
                // still shows the full VersionNumber.
                String newestVersion = responseModel.VersionNumber.substring(2);
                String oldVersion = AppUtil.getVersion(AboutUsActivity.this);
                // String compareTo compares character by character, not numerically. For example
                // "1.10" compares below "1.9", and any value below zero offers the download
                // dialog.
                if(oldVersion.compareTo(newestVersion) < 0) {
                    //新版本高于旧版本，更新
                    DialogManager.getInstance().showDownloadableMessage(responseModel.UpdateCaution, responseModel.VersionNumber, AboutUsActivity.this, new IDiaLogDownloadCallback() {
                        @Override
                        public void onOk() {
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    //新版本低于当前旧版本，不更新
                    DialogManager.getInstance().showMessage("提示", "当前已经是最新版本", false, null, AboutUsActivity.this, null);
                }
                return true;
            }

            @Override
            public boolean onFailure(int errCode, String errMessage) {
                // A failed request shows its own dialog here, and both callbacks return true after
                // handling the result themselves.
                DialogManager.getInstance().showMessage("提示", "本次网络异常，就酱，改天再试", false, null, AboutUsActivity.this, null);
                return true;
            }
        }, "");
    }

}
