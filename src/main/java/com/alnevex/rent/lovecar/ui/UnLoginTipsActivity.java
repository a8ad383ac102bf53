/*
 * Shows a not-logged-in notice with a countdown. onCreate builds the views and posts countdownTask
 * on the handler after one second, with countdown starting at 3. Both the back key and onDestroy
 * remove every pending callback, so no queued task runs once the activity is closing.
 */
package com.alnevex.rent.lovecar.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;

/**
 * 未登录提示界面
 *
 */
public class UnLoginTipsActivity extends BaseActivity {
    private TextView titleText;
    private GciTextView titleLeftView;
    TextView tipsText;

    int countdown = 3;
    Handler handler = new Handler();
    Runnable countdownTask = new UnLoginCountdownRunnable(UnLoginTipsActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_unlogin_tips);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        initViews();
        bindListeners();
        // Only the first tick is posted here; any later ticks are left to the runnable itself.
        handler.postDelayed(countdownTask, 1000);
    }

    private void initViews() {
        titleText = (TextView) findView(R.id.custom_txt_title);
        titleLeftView = (GciTextView) findView(R.id.custom_title_left);
        tipsText = (TextView) findView(R.id.tv_unlogin_tips);

        titleText.setText("未登录");
        titleText.setTextColor(getResources().getColor(R.color.white));
        titleLeftView.setText(getResources().getString(R.string.Left));
    }

    private void bindListeners() {
        titleLeftView.setOnClickListener(new UnLoginTipsCloseListener(UnLoginTipsActivity.this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Passing null removes all pending callbacks and messages on this handler before the
            // activity finishes.
            handler.removeCallbacksAndMessages(null);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // Set to null after the cleanup, so any later use of handler in this activity would throw.
        handler = null;
    }

}
