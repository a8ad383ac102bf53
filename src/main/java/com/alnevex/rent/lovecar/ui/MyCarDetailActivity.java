/*
 * Lets the user pick one of their vehicles. When it is launched with a CheckEtFile extra, it also
 * shows an extra button. Views are looked up first, then the intent sets the button's visibility,
 * then listener objects holding this activity are bound. The vehicle list is fetched through
 * UserApi with the signed-in user's id and session key each time the screen starts. On the back
 * key, and only outside CheckEtFile mode, the first vehicle in the adapter is handed back to the
 * caller.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.CarDetailAdapter;
import com.alnevex.rent.lovecar.api.UserApi;
import com.alnevex.rent.lovecar.http.model.user.SendGetUserVehiclesModel;
import com.alnevex.rent.lovecar.session.LoginManager;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * 选择车辆界面
 */
public class MyCarDetailActivity extends BaseActivity {
    private TextView titleText;
    private GciTextView titleLeft;
    TextView addCarText;
    Button etFileButton;

    private ListView carListView;
    CarDetailAdapter carAdapter;

    private final int NO_SELECTION = 0;
    /**
     * Non-null whenever the launching intent has a CheckEtFile extra, whatever its value. It
     * switches the screen between showing the extra button and returning a vehicle on back.
     */
    String checkEtFile;
    int selectedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示带返回按钮的标题栏
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_mycar_detail);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        //初始化view
        initViews();

        parseIntent(getIntent());

        //绑定listener
        bindListeners();

    }

    private void initViews (){

        //带返回按钮标题栏控件
        titleText = (TextView) findView(R.id.custom_txt_title);
        titleLeft = (GciTextView) findView(R.id.custom_title_left);
        addCarText = (TextView) findView(R.id.tv_addcar);

        carListView = (ListView) findView(R.id.lv_mycar);
        View emptyFootView = View.inflate(this, R.layout.listview_empty_footview, null);
        // The footer cannot be selected, and it is added before CarDetailAdapter is given the list
        // view.
        carListView.addFooterView(emptyFootView, null, false);
        carAdapter = new CarDetailAdapter(carListView,MyCarDetailActivity.this);

        etFileButton = (Button) findView(R.id.btn_check_et_file);

        // The add-car text is hidden here even though a listener is bound to it later.
        addCarText.setVisibility(View.GONE);

        titleText.setText("我的车辆");
        titleText.setTextColor(getResources().getColor(R.color.white));
        titleLeft.setText(getResources().getString(R.string.Left));
    }
    private void parseIntent (Intent intent){
        if(intent!=null)
        {
            checkEtFile = intent.getStringExtra("CheckEtFile");
            // Any value, including an empty string, counts as present. Only a missing extra hides
            // the button.
            if(checkEtFile!= null)
            {
                etFileButton.setVisibility(View.VISIBLE);
            }
            else
            {
                etFileButton.setVisibility(View.GONE);
            }
        }
    }
    private void bindListeners(){

        titleLeft.setOnClickListener(new CarDetailConfirmListener(MyCarDetailActivity.this));
        carAdapter.setListener(new VehicleSelectCallback(MyCarDetailActivity.this));
        etFileButton.setOnClickListener(new CarRecordClickListener(MyCarDetailActivity.this));
        addCarText.setOnClickListener(new AddCarClickListener(MyCarDetailActivity.this));

    }

    private void loadVehicles() {
        SendGetUserVehiclesModel sendGetUserVehiclesModel = new SendGetUserVehiclesModel();
        sendGetUserVehiclesModel.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        sendGetUserVehiclesModel.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        sendGetUserVehiclesModel.Source = 0;
        sendGetUserVehiclesModel.AppVer = AppUtils.getVersionName(this);

        Type type = new VehicleListTypeToken(this).getType();
        UserApi.getInstance().httptask(
                "GetUserVehicles", sendGetUserVehiclesModel, this,
                new VehicleListCallback(this, type),
                "");

    }

    @Override
    protected void onStart() {
        // The list is requested before super.onStart. Every start, not just the first, sends a new
        // GetUserVehicles request.
        loadVehicles();
        super.onStart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // With CheckEtFile set, the screen closes without setting any result.
            if (checkEtFile == null&&carAdapter != null)
            {
                // With an empty list no result intent is set, so the caller receives no vehicle.
                if (carAdapter.getCount() > 0) {
                    //返回第一辆车
                    Intent intent = new Intent();
                    // The first adapter item is cast to Serializable so it can travel as the
                    // ResponseGetUserVehicles extra. The cast fails at run time if the item type
                    // does not implement Serializable.
                    intent.putExtra("ResponseGetUserVehicles", (Serializable) carAdapter.getItems().get(0));
                    // Result code 0 equals Activity.RESULT_CANCELED, so a caller must look for the
                    // extra rather than check for RESULT_OK.
                    setResult(0, intent);
                }
            }

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
