/*
 * Lists the signed-in user's vehicles and lets the user add or delete them. The list request and
 * the delete request both carry the user id and session key from LoginManager, source 0 and the
 * app version name. Both go through UserApi with a callback object that receives this activity.
 * Clicks on the title back button, the two add controls and the vehicle rows are each handled by a
 * separate listener class that is handed this activity.
 */
package com.alnevex.rent.lovecar.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.MyCarAdapter;
import com.alnevex.rent.lovecar.api.UserApi;
import com.alnevex.rent.lovecar.http.model.user.SendDeleteVehicleModel;
import com.alnevex.rent.lovecar.http.model.user.SendGetUserVehiclesModel;
import com.alnevex.rent.lovecar.session.LoginManager;

import java.lang.reflect.Type;

/**
 * 我的车辆
 */
public class MyCarActivity extends BaseActivity {
    private TextView titleText;
    private GciTextView titleLeft;
    TextView addCarText;
    private LinearLayout addCarLayout;

    private ListView carListView;
    MyCarAdapter  carAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示带返回按钮的标题栏
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_mycar);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        //初始化view
        initViews();
        //绑定listener
        bindListeners();
    }

    private void initViews (){

        //带返回按钮标题栏控件
        titleText = (TextView) findView(R.id.custom_txt_title);
        titleLeft = (GciTextView) findView(R.id.custom_title_left);
        addCarText = (TextView) findView(R.id.tv_addcar);
        // The add-car text stays hidden, so of the two add controls only addCarLayout can be
        // tapped, even though both get listeners.
        addCarText.setVisibility(View.GONE);

        addCarLayout = (LinearLayout) findView(R.id.layout_addcar);

        carListView = (ListView) findView(R.id.lv_mycar_list);
        // A non-selectable footer is added to the list before MyCarAdapter is given the list view.
        View emptyFootView = View.inflate(this, R.layout.listview_empty_footview, null);
        carListView.addFooterView(emptyFootView, null, false);
        carAdapter = new MyCarAdapter(carListView,MyCarActivity.this);

        titleText.setText("我的车辆");
        titleText.setTextColor(getResources().getColor(R.color.white));
        titleLeft.setText(getResources().getString(R.string.Left));
    }

    private void bindListeners(){

        titleLeft.setOnClickListener(new MyCarResultListener(MyCarActivity.this));
        addCarText.setOnClickListener(new MyCarAddListener(MyCarActivity.this));
        addCarLayout.setOnClickListener(new MyCarAddButtonListener(MyCarActivity.this));
        carAdapter.setVehicleClickListener(new MyCarDeleteCallback(MyCarActivity.this));
    }

    /**
     * The back key closes the screen directly and reports the key as handled. No result is set
     * here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //获取车辆列表
    final void loadVehicles() {

        SendGetUserVehiclesModel sendGetUserVehiclesModel = new SendGetUserVehiclesModel();
        sendGetUserVehiclesModel.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        sendGetUserVehiclesModel.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        sendGetUserVehiclesModel.Source = 0;
        sendGetUserVehiclesModel.AppVer = AppUtils.getVersionName(this);

        // Generic type object built from MyCarVehicleListTypeToken and passed, along with the
        // callback, for the GetUserVehicles reply.
        Type type = new MyCarVehicleListTypeToken(MyCarActivity.this).getType();
        UserApi.getInstance().httptask(
                "GetUserVehicles", sendGetUserVehiclesModel, this,
                new MyCarVehiclesCallback(
                        this, type),
                "");
    }

    //删除车辆
    final void deleteVehicle(String userVehicleId) {

        // The vehicle to delete is named only by the id passed in. The remaining fields are filled
        // the same way as in loadVehicles.
        SendDeleteVehicleModel sendDeleteVehicleModel= new SendDeleteVehicleModel();
        sendDeleteVehicleModel.UserVehicleId = userVehicleId;
        sendDeleteVehicleModel.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        sendDeleteVehicleModel.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        sendDeleteVehicleModel.Source = 0;
        sendDeleteVehicleModel.AppVer = AppUtils.getVersionName(this);

        // The reply type is plain Object, so no vehicle model is built from it before
        // MyCarDeleteResultCallback receives it.
        UserApi.getInstance().httptask(
                "DeleteVehicle", sendDeleteVehicleModel, this,
                new MyCarDeleteResultCallback(
                        this, Object.class),
                "");
    }
    @Override
    protected void onStart() {

        super.onStart();
        // Loading in onStart rather than onCreate sends a fresh request every time the screen
        // becomes visible, so the list also refreshes after returning from another screen.
        loadVehicles();
    }


}
