/*
 * Opens a screen titled "我的地址" on the activity_mycar_detail layout, with a custom title bar. The
 * back button is the only control wired, through AddressesBackListener, which receives this
 * activity.
 */
package com.alnevex.rent.lovecar.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;

/**
 * 我的地址
 *
 */
public class AddressesActivity extends BaseActivity {
    private TextView titleText;
    private GciTextView leftButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom title feature must be requested before setContentView, and its layout set
        // after it.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_mycar_detail);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        // initViews must run before bindListeners, which uses leftButton.
        initViews();
        bindListeners();
    }

    private void initViews() {
        titleText = findView(R.id.custom_txt_title);
        leftButton = findView(R.id.custom_title_left);

        titleText.setText("我的地址");
        titleText.setTextColor(getResources().getColor(R.color.white));
        leftButton.setText(getResources().getString(R.string.Left));
    }

    private void bindListeners() {
        leftButton.setOnClickListener(new AddressesBackListener(this));
    }
}
