/*
 * Opens the pickup and delivery specialist detail screen with a custom title bar, and binds only
 * the back button, through AdvisorDetailBackListener. onCreate passes the launch intent to
 * handleIntent first, then finds the title views and binds the listener.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;

/**
 * 接/提车专员详情
 *
 */
public class AdvisorDetailActivity extends BaseActivity {
    private TextView titleText;
    private GciTextView leftButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_advisor_detail);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        final Intent intent = getIntent();
        // handleIntent runs before initViews, so titleText and leftButton are still null at that
        // point, and any view work based on intent data belongs after initViews.
        handleIntent(intent);
        initViews();
        bindListeners();
    }

    private void handleIntent(Intent intent) {

    }

    /**
     * Finds the title bar views and sets the white title text and the back icon string.
     */
    private void initViews() {
        titleText = findView(R.id.custom_txt_title);
        leftButton = findView(R.id.custom_title_left);

        titleText.setText("接/提车专员详情");
        titleText.setTextColor(getResources().getColor(R.color.white));
        leftButton.setText(getResources().getString(R.string.Left));
    }

    private void bindListeners() {
        leftButton.setOnClickListener(new AdvisorDetailBackListener(this));
    }
}
