/*
 * Splash screen. onCreate shows a fullscreen layout and posts delayedStart, a
 * WelcomeStartRunnable, to run after 2000 ms. checkLoginAndNavigate uses the stored flag: non-zero
 * logs in again with WelcomeLoadCallback, and zero sends message 1 to jumpHandler, a
 * WelcomeHandler. onDestroy stops the location service and clears both handlers so no delayed
 * start or message fires once the screen is gone.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.mapmanager.LocationCallback;
import com.alnevex.rent.lovecar.mapmanager.LocationService;
import com.alnevex.rent.lovecar.session.AppPreferences;
import com.alnevex.rent.lovecar.session.LoginManager;

public class WelcomeActivity extends BaseActivity {

    String[] buttonLabels = { "重试", "退出" };
    boolean navigating = false;
    boolean finished = false;
    Handler jumpHandler = new WelcomeHandler(this);
    TextView networkText;
    private Handler handler;
    private  LocationCallback mapListener;
    private AppPreferences userAccount;
    Runnable delayedStart = new WelcomeStartRunnable(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        networkText = (TextView) findViewById(R.id.tv_wel_network_check);
        handler = new Handler();
        handler.postDelayed(delayedStart,2000);
    }

    final void initMapLocation() {
        // Stored in mapListener, which onDestroy drops after destroying the location service.
        mapListener = new MapInitListener(this);
        LocationService.getInstance(this).requestLocation(mapListener);
    }

    final void checkLoginAndNavigate() {
        final WelcomeActivity thisActivity = this;
        userAccount=AppPreferences.getInstance(thisActivity);
        // A null AppPreferences instance falls to the last branch, which sets the flag to 0 before
        // sending the same message 1.
        if (userAccount!=null  && userAccount.getFlag()!=0) {
            LoginManager.getInstance().login(WelcomeActivity.this,
                    new WelcomeLoadCallback(this));
        } else if (userAccount!=null && userAccount.getFlag()==0) {
            // Both non-login branches send the same message 1, so a zero flag and a reset flag end
            // the same way.
            Message message = new Message();
            message.what = 1;
            jumpHandler.sendMessage(message);

        } else{
            AppPreferences.getInstance(WelcomeActivity.this).setFlag(0);
            Message message = new Message();
            message.what = 1;
            jumpHandler.sendMessage(message);
        }
    }

    /**
     * Runs on the UI thread once the saved login succeeded; LoginResponseHandler has stored the
     * session, and the jump to MainActivity follows through jumpHandler's message 1.
     */
    final void onLoginSuccess() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationService.getInstance(this).destroy();
        // Passing null removes every pending runnable and message, so delayedStart cannot run
        // after the screen closes within the 2000 ms.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        jumpHandler.removeCallbacksAndMessages(null);
        jumpHandler = null;
        if (mapListener != null){
            mapListener = null;
        }
    }

    public boolean isNetworkAvailable() {
        boolean isNetwork = false;
        // getActiveNetworkInfo returns null when no network is active, which leaves the result
        // false; otherwise the network's isAvailable decides.
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (null != info) {
            isNetwork = info.isAvailable();
        }
        return isNetwork;
    }

}
