package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.activity.ActivityStack;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.api.AppApi;
import com.alnevex.rent.lovecar.api.MsgApi;
import com.alnevex.rent.lovecar.fragment.AroundFragment;
import com.alnevex.rent.lovecar.fragment.HomeFragment;
import com.alnevex.rent.lovecar.fragment.OrderFragment;
import com.alnevex.rent.lovecar.fragment.UserFragment;
import com.alnevex.rent.lovecar.http.model.app.ResponseGetAppLatestInfo;
import com.alnevex.rent.lovecar.http.model.app.SendGetAppLatestInfoModel;
import com.alnevex.rent.lovecar.http.model.msg.ResponseUnReadCount;
import com.alnevex.rent.lovecar.http.model.msg.SendUnReadCountModel;
import com.alnevex.rent.lovecar.session.LoginManager;

import org.simple.eventbus.EventBus;

/**
 * Tabbed home screen. Tab fragments are created on first use and then hidden or shown rather than
 * replaced, so each keeps its state across switches.
 */
public class MainActivity extends BaseActivity {

    public String EnterpriseId;
    public String EnterpriseName;
    public String Address;
    /**
     * Static, so the value is shared by every instance in the process. The update request is sent
     * only while it is true.
     */
    static boolean checkUpdate = true;

    private RelativeLayout homeTab;
    private RelativeLayout aroundTab;
    private RelativeLayout orderTab;
    private RelativeLayout userTab;

    TextView unreadCountText;

    private Fragment homeFragment;
    private Fragment aroundFragment;
    private Fragment orderFragment;
    private Fragment userFragment;
    private Fragment currentFragment;

    private String fromCompanyInfo;
    private String orderConfirm;
    private String fromOrderDetail;//用于从订单列表跳转到orderFragment选项卡
    private String fromOrderComment;//用于从订单列表跳转到orderFragment选项卡
    private String fromCarReport;

    private final int TAB_HOME = 0;
    private final int TAB_AROUND = 1;
    private final int TAB_ORDER = 2;
    private final int TAB_USER = 3;

    /**
     * Both stay 0 when the launching intent carries no coordinates.
     */
    public double Lon = 0;
    public double Lat = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //初始化ui
        initViews();
        //获取intent
        handleIntent(getIntent());
        //版本检查
        if (checkUpdate) {
        requestAppUpdate();
        }
        //绑定监听事件
        bindListeners();
        //注册eventbus
        EventBus.getDefault().register(this);
    }

    /**
     * 获取控件
     */
    private void initViews() {

        homeTab = (RelativeLayout) findView(R.id.layout_main_home);
        aroundTab = (RelativeLayout) findView(R.id.layout_main_around);
        orderTab = (RelativeLayout) findView(R.id.layout_main_order);
        userTab = (RelativeLayout) findView(R.id.layout_main_user);
        unreadCountText = (TextView) findView(R.id.tv_user_message_count);
    }

    /**
     * 处理启动的intent
     */
    private void handleIntent(Intent intent) {
        if(intent!=null)
        {
            orderConfirm = intent.getStringExtra("OrderConfirm");
            fromOrderDetail = intent.getStringExtra("FromOrderDetail");
            fromOrderComment = intent.getStringExtra("FromOrderComment");
            fromCarReport = intent.getStringExtra("FromCarReport");
            fromCompanyInfo = intent.getStringExtra("CompanyInfoActivity");

            Lon = intent.getDoubleExtra("Lon", 0);
            Lat = intent.getDoubleExtra("Lat", 0);
            EnterpriseId = intent.getStringExtra("EnterpriseId");
            Log.e("Lon From CompanyInfoActivity", "" + Lon);
            Log.e("Lat From CompanyInfoActivity", "" + Lat);
            Log.e("EnterpriseId From CompanyInfoActivity","" + EnterpriseId);
            EnterpriseName = intent.getStringExtra("EnterpriseName");
            Address = intent.getStringExtra("Address");
            // The first matching extra wins: OrderConfirm, then CompanyInfoActivity, then the
            // order-related flags. Only the presence of each extra matters, not its value.
            if (orderConfirm != null) {
                showTab(TAB_ORDER);
            } else if (fromCompanyInfo!= null) {
                showTab(TAB_AROUND);
            } else if (fromOrderDetail != null) {
                showTab(TAB_ORDER);
            } else if (fromOrderComment != null) {
                showTab(TAB_ORDER);
            } else if (fromCarReport != null) {
                showTab(TAB_ORDER);

            }
            //否则跳转到主界面
            else
                {
                showTab(TAB_HOME);//默认第一个
            }
        }else
        {
            showTab(TAB_HOME);//默认第一个
        }
    }
    /**
     * 请求服务端检查是否版本更新
     */
    private void requestAppUpdate() {

        SendGetAppLatestInfoModel model = new SendGetAppLatestInfoModel();
        model.AppKind = 0;
        model.Source = 0;
        model.AppVer = AppUtils.getVersionName(this);
        AppApi.getInstance().httptask("GetAppLatestInfo", model, this,
                new MainVersionCheckCallback(MainActivity.this
                        , ResponseGetAppLatestInfo.class), "");
    }
    /**
     * 绑定控件的监听事件
     */
    private void bindListeners() {
        //绑定选项卡监听事件
        homeTab.setOnClickListener(new MainTab0ClickListener(MainActivity.this));
        aroundTab.setOnClickListener(new MainTab1ClickListener(MainActivity.this));
        orderTab.setOnClickListener(new MainTab2ClickListener(MainActivity.this));
        userTab.setOnClickListener(new MainTab3ClickListener(MainActivity.this));
    }

    /**
     * tab选择
     */
    public void showTab(int index) {
        Fragment fragment = null;
        switch (index) {
            case TAB_HOME:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                fragment = homeFragment;
                break;
            case TAB_AROUND:
                if (aroundFragment == null) {
                    aroundFragment = new AroundFragment();
                       }
                fragment = aroundFragment;
                 break;
            case TAB_ORDER:
                if (orderFragment == null) {
                    orderFragment = new OrderFragment();
                }
                fragment = orderFragment;
                break;
            case TAB_USER:
                if (userFragment == null) {
                    userFragment = new UserFragment();
                }
                fragment = userFragment;
                break;
            default:
                break;
        }
        switchFragment(fragment);
        updateTabSelection(index);
    }

    //选项卡切换Fragment

    public void switchFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The first call only adds. Later calls hide the current tab and show or add the target.
        // If the target is already visible, as when its tab is tapped again, nothing is committed.
        if (currentFragment == null) {
            ft.add(R.id.layout_main_fragment, fragment).commit();
            currentFragment = fragment;
        } else if (!fragment.isVisible()) {
            if (fragment.isAdded()) {//已添加但不可见
                ft.show(fragment).hide(currentFragment).commit();
            } else {//未添加
                ft.add(R.id.layout_main_fragment, fragment).hide(currentFragment).commit();
            }
            // Must track the fragment now shown, since the next switch hides whatever this points
            // to.
            currentFragment = fragment;
        }
    }

    /**
     * 重置导航tab状态
     */
    private void updateTabSelection(int index) {
        switch (index) {
            case TAB_HOME:
                homeTab.setSelected(true);
                aroundTab.setSelected(false);
                orderTab.setSelected(false);
                userTab.setSelected(false);
                break;
            case TAB_AROUND:
                homeTab.setSelected(false);
                aroundTab.setSelected(true);
                orderTab.setSelected(false);
                userTab.setSelected(false);
                break;
            case TAB_ORDER:
                homeTab.setSelected(false);
                aroundTab.setSelected(false);
                orderTab.setSelected(true);
                userTab.setSelected(false);
                break;
            case TAB_USER:
                homeTab.setSelected(false);
                aroundTab.setSelected(false);
                orderTab.setSelected(false);
                userTab.setSelected(true);
                break;
            default:
                break;
        }
    }
    /**
     * 获取经纬度和企业信息
     */

public double getLon (){ return Lon; }
    public double getLat(){ return Lat; }
public String getEnterpriseId(){ return EnterpriseId; }
    public String getEnterpriseName(){ return EnterpriseName; }
    public String getAddress(){ return Address; }
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super here, so a single press does not finish the activity; exitApp
        // decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitApp() {

        // Two presses within 2000 ms exit. A press at t=0 shows the toast. A second at t=1500
        // exits, while one at t=2500 only shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            DialogManager.getInstance().showToast("再按一次退出程序", this);
            lastBackPressTime = System.currentTimeMillis();
        } else {

            ActivityStack.getInstance().finishAllExcept(null);

            //延时退出
            try {
                // Runs on the UI thread, so the screen stays blocked for these 200 ms before the
                // process is killed.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Process.killProcess(Process.myPid());
        }
    }

    public String getFromOrderDetail(){
        return fromOrderDetail;
    }

    public String getFromOrderComment(){ return fromOrderComment; }

    public String getFromCarReport(){ return fromCarReport; }

    private void requestUnreadCount() {

        SendUnReadCountModel sendUnReaCountModel = new SendUnReadCountModel();
        sendUnReaCountModel.Source = 0;
        sendUnReaCountModel.AppVer = AppUtils.getVersionName(this);
        // Requires a login response to exist whenever this activity resumes, because UserId is
        // read from it directly.
        sendUnReaCountModel.UserId = LoginManager.getInstance().getLoginResponse().UserId;

        MsgApi.getInstance().httptask("UnReadCount", sendUnReaCountModel,
                null, new MainUnReadCallback(MainActivity.this

                        , ResponseUnReadCount.class), "");
    }

    @Override
    public void onResume() {
        // Sent on every resume, including the first after onCreate, so the count is refreshed
        // after returning from other screens.
        requestUnreadCount();//每次恢复时更新未读消息数
        super.onResume();
    }
    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate. Without it EventBus keeps a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
