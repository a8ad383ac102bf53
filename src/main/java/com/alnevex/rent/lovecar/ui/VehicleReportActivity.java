/*
 * Shows one vehicle and its order reports. onCreate requests the custom title feature, sets the
 * content and fills the title, then finds the views. Next it reads the vehicle passed as the
 * "ResponseGetUserVehicles" extra into the header, so that requestRepairReports can ask
 * "GetUserVehicleOrderReports" for that plate number. Listeners are bound last. The reply goes to
 * ReportListCallback, parsed with the list type from ReportListTypeToken.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.image.ImageLoadingView;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.VehicleReportAdapter;
import com.alnevex.rent.lovecar.api.OrderApi;
import com.alnevex.rent.lovecar.http.model.order.SendGetUserVehicleOrderReportsModel;
import com.alnevex.rent.lovecar.http.model.user.ResponseGetUserVehicles;
import com.alnevex.rent.lovecar.session.LoginManager;

import java.lang.reflect.Type;

/**
 *  维修记录
 */
public class VehicleReportActivity extends BaseActivity {

    private TextView titleText;
    private RelativeLayout carLayout;
    private TextView defaultText;
    private ImageLoadingView carImage;
    private TextView plateText;
    private TextView typeText;
    private GciTextView leftButton;

    private ListView repairRecordList;
    VehicleReportAdapter repairRecordAdapter;

    /**
     * Starts as an empty object so requestRepairReports can read VehicleNum even when no vehicle
     * was passed.
     */
    private ResponseGetUserVehicles vehicle = new ResponseGetUserVehicles();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView or Android throws; the custom title
        // layout is set after it.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_vehicle_report);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        initViews();
        // Must follow initViews, since it writes into the views, and precede requestRepairReports,
        // which sends the plate number it stores.
        initFromIntent(getIntent());
        requestRepairReports();
        bindListeners();

    }

    private void initViews(){
        titleText = (TextView) findView(R.id.custom_txt_title);
        leftButton = (GciTextView) findView(R.id.custom_title_left);
        carLayout = (RelativeLayout)findView(R.id.layout_car);
        carImage = (ImageLoadingView) findView(R.id.iv_car_ico);
        plateText = (TextView) findView(R.id.tv_mycar_plate);
        typeText = (TextView) findView(R.id.tv_mycar_type);
        defaultText = (TextView) findView(R.id.tv_default);
        repairRecordList = (ListView) findView(R.id.lv_repair_record);
        repairRecordAdapter = new VehicleReportAdapter(repairRecordList, this);
        titleText.setText("车辆档案");
        titleText.setTextColor(getResources().getColor(R.color.white));
        leftButton.setText(getResources().getString(R.string.Left));
    }

    private void initFromIntent(Intent intent){
        if (intent != null){
            // Taken straight from the extra. When the extra is missing, the field keeps its empty
            // object and no views are filled.
            ResponseGetUserVehicles passed = (ResponseGetUserVehicles)intent.getSerializableExtra("ResponseGetUserVehicles");
            if (passed != null) {
                vehicle = passed;
                String carUrl = vehicle.BrandLogo;
                // Appending "" turns a null field into the text "null" rather than passing null;
                // the same holds for plate and type below.
                carImage.setUrlPath(carUrl + "");
                plateText.setText(vehicle.VehicleNum + "");
                typeText.setText(vehicle.VehicleType + "");
                // Only IsDefault 1 sets the 默认 label; any other value leaves the layout's own
                // text.
                if (1 == vehicle.IsDefault) {
                    defaultText.setText("默认");
                }
            }
        }
    }

    private void bindListeners() {
        leftButton.setOnClickListener(new VehicleReportBackListener(this));
        carLayout.setOnClickListener(new VehicleReportCloseListener(this));
        repairRecordAdapter.setListener(new VehicleReportItemListener(this));
    }

    private void requestRepairReports() {
        // 请求维修记录数据。
        SendGetUserVehicleOrderReportsModel t = new SendGetUserVehicleOrderReportsModel();
        t.Source = 0;
        t.AppVer = AppUtils.getVersionName(this);
        // If getLoginResponse() returns null this line throws NullPointerException, so a login
        // must exist before this screen opens.
        t.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        t.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        t.VehicleNum = vehicle.VehicleNum;
        // The generic list type lets ReportListCallback parse the reply into report items.
        Type type = new ReportListTypeToken(this).getType();
        OrderApi.getInstance().httptask("GetUserVehicleOrderReports",t, VehicleReportActivity.this, new ReportListCallback(this, type), "");
    }
}
