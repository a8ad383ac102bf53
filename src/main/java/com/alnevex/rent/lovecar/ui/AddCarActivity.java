/*
 * Lets the user add a vehicle or edit one: brand, model, plate, VIN, engine number and a default
 * toggle. onCreate finds the views, prefills them from the launch intent's extras, then binds
 * click listeners that each receive this activity. submitAddVehicle and submitUpdateVehicle run
 * the same checks: plate not empty, model not empty, and the normalized plate no longer than 10
 * characters. They then post AddVehicle or UpdateVehicle through UserApi with the current login's
 * UserId and SessionKey. Both requests read brandId, set by the intent or by onActivityResult, and
 * IsDefault, so these must hold the right values before a save.
 */
package com.alnevex.rent.lovecar.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.image.ImageLoadingView;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.api.UserApi;
import com.alnevex.rent.lovecar.http.model.user.SendAddVehicleModel;
import com.alnevex.rent.lovecar.http.model.user.SendUpdateVehicleModel;
import com.alnevex.rent.lovecar.session.LoginManager;

import java.util.Locale;

/**
 * 添加 / 修改车辆
 */
public class AddCarActivity extends BaseActivity {
    private TextView titleText;
    private GciTextView leftButton;
    private RelativeLayout brandLayout;
    private TextView brandNameText;
    private EditText carTypeEdit;
    private EditText carNumEdit;
    private EditText vinEdit;
    private EditText engineNumEdit;
    /**
     * Package-private, unlike most views here, so other classes in this package can read or set
     * the toggle.
     */
    ToggleButton defaultToggle;
    /**
     * Null means the save tap adds a new vehicle. Any other value updates the vehicle
     * with this id.
     */
    String UserVehicleId;
    private LinearLayout rootLayout;
    private TextView brandHintText;
    private ImageLoadingView brandLogoView;

    /**
     * These fields only prefill the edit boxes; both submissions read the edit boxes, not these
     * fields.
     */
    public String vehicleType, vehicleNum, engineNum;
    private String vin;
    /**
     * Sent in both requests. The intent's value sets the toggle (0 unchecks it), and the save tap
     * copies the toggle back into it.
     */
    public int IsDefault = 1;
    /**
     * Sent as VehicleBrandId in both requests; it stays null until the intent or a brand result
     * supplies one.
     */
    public String brandId;
    public String BrandName;
    public String BrandLogoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_addcar);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        initViews();
        // loadIntentData must follow initViews because it writes into the views found there.
        loadIntentData(getIntent());
        bindListeners();
    }

    private void initViews() {
        titleText = findView(R.id.custom_txt_title);
        leftButton = findView(R.id.custom_title_left);
        brandLayout = findView(R.id.layout_car_brand);
        brandNameText = findView(R.id.tv_brand_choose);
        carTypeEdit = findView(R.id.et_car_type);
        carNumEdit= findView(R.id.et_car_num);
        vinEdit = findView(R.id.et_vin);
        engineNumEdit= findView(R.id.et_engine_num);
        defaultToggle = findView(R.id.btn_default);
        rootLayout = findView(R.id.layout_addcar);
        brandHintText = findView(R.id.tv_brand);
        brandLogoView = findView(R.id.iv_brand_logo);


        titleText.setText("添加车辆");
        titleText.setTextColor(getResources().getColor(R.color.white));
        leftButton.setText(getResources().getString(R.string.Left));
    }

    private void loadIntentData(Intent intent) {
        if(intent != null) {
            UserVehicleId = intent.getStringExtra("UserVehicleId");
            vehicleType = intent.getStringExtra("VehicleType");
            vehicleNum = intent.getStringExtra("VehicleNum");
            engineNum = intent.getStringExtra("EngineNum");
            vin = intent.getStringExtra("VIN");
            // A missing extra gives 1, so a new vehicle starts out as the default.
            IsDefault = intent.getIntExtra("IsDefault", 1);
            brandId = intent.getStringExtra("VehicleBrandId");
            BrandName = intent.getStringExtra("VehicleBrand");
            BrandLogoUrl = intent.getStringExtra("BrandLogo");

            // A known brand shows its name in black and checks the toggle, but the IsDefault
            // branch below runs later and decides the final toggle state.
            if(BrandName != null){
                brandNameText.setText("" + BrandName);
                brandNameText.setTextColor(Color.BLACK);
                defaultToggle.setChecked(true);
            }
            // A null logo URL keeps the text hint. Any non-null URL shows the logo view instead,
            // and an empty string shows it without loading an image.
            if(BrandLogoUrl != null){
                brandHintText.setVisibility(View.GONE);
                brandLogoView.setVisibility(View.VISIBLE);
                if(!"".equals(BrandLogoUrl)){
                    brandLogoView.setUrlPath(BrandLogoUrl);
                }
            } else{
                brandHintText.setVisibility(View.VISIBLE);
                brandLogoView.setVisibility(View.GONE);
            }

            if(vehicleType != null){
                carTypeEdit.setText(""+vehicleType);
            }

            if(vehicleNum != null){
                carNumEdit.setText(vehicleNum);
            }

            if(engineNumEdit != null){
                engineNumEdit.setText(engineNum);
            }

            if(vinEdit != null){
                vinEdit.setText(vin);
            }

            // Example: an intent with a brand name and IsDefault 0 first checks the toggle, then
            // ends with it unchecked here.
            if(IsDefault == 0){
                defaultToggle.setChecked(false);
            } else{
                defaultToggle.setChecked(true);
            }
        }
    }

    private void bindListeners() {
        leftButton.setOnClickListener(new AddCarBackListener(this));

        //品牌选择
        brandLayout.setOnClickListener(new AddCarBrandListener(this));

        //保存
        rootLayout.setOnClickListener(new AddCarSaveClickListener(this));
    }

    // 添加车辆
    public void submitAddVehicle() {

        // 检查车牌
        EditText vehicleNumEdit = carNumEdit;
        // The plate is checked before the model. The first empty field shows a dialog and returns
        // before any request is built, and both checks look at trimmed text.
        String numberStr = vehicleNumEdit.getText().toString().trim();
        if(AppUtils.isEmpty(numberStr)) {
            DialogManager.getInstance().showMessage("提示", "请填写车牌号码", false, null, AddCarActivity.this, null);
            return;
        }

        // 检查车型
        EditText vehicleTypeEdit = carTypeEdit;
        String typeStr = vehicleTypeEdit.getText().toString().trim();
        if(AppUtils.isEmpty(typeStr)) {
            DialogManager.getInstance().showMessage("提示", "请填写车辆型号", false, null, AddCarActivity.this, null);
            return;
        }

        SendAddVehicleModel requestModel = new SendAddVehicleModel();
        requestModel.VehicleBrandId = brandId;
        requestModel.VehicleType = carTypeEdit.getText().toString().trim();
        // UserId and SessionKey are read from LoginManager's current login response each time a
        // request is built.
        requestModel.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        requestModel.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;

        String text = carNumEdit.getText().toString().trim();
        // Normalizing runs before the length check, e.g. " ab 12345 " becomes "AB12345" (7
        // characters, accepted), while an 11-character result shows a dialog and sends nothing.
        requestModel.VehicleNum = normalizeVehicleNum(text);
        if (requestModel.VehicleNum.length() > 10) {
            //车辆号过长
            DialogManager.getInstance().showMessage("提示", "请输入正确车牌号码", false, null, AddCarActivity.this, null);
            return;
        }
        Log.e("车牌号码：", requestModel.VehicleNum);
        requestModel.EngineNum = engineNumEdit.getText().toString().trim();
        requestModel.VIN = vinEdit.getText().toString().trim();
        // The field is sent, not the toggle, so the request carries whatever value was last stored
        // in IsDefault.
        requestModel.IsDefault = IsDefault;
        // Both requests in this file send Source 0 and the installed version name.
        requestModel.Source = 0;
        requestModel.AppVer = AppUtils.getVersionName(this);
        // The reply is parsed as Object.class and handled by AddCarSubmitCallback; this method
        // neither shows success nor closes the screen itself.
        UserApi.getInstance().httptask("AddVehicle", requestModel, this, new AddCarSubmitCallback(this, Object.class), "");
    }

    // 修改车辆
    final void submitUpdateVehicle(String userVehicleId){

        // 检查车牌
        EditText vehicleNumEdit = carNumEdit;
        String numberStr = vehicleNumEdit.getText().toString().trim();
        if(AppUtils.isEmpty(numberStr)) {
            DialogManager.getInstance().showMessage("提示", "车牌号码不能为空", false, null, AddCarActivity.this, null);
            return;
        }

        // 检查车型
        EditText vehicleTypeEdit = carTypeEdit;
        String typeStr = vehicleTypeEdit.getText().toString().trim();
        if(AppUtils.isEmpty(typeStr)) {
            DialogManager.getInstance().showMessage("提示", "车辆型号不能为空", false, null, AddCarActivity.this, null);
            return;
        }

        SendUpdateVehicleModel requestModel = new SendUpdateVehicleModel();
        requestModel.UserVehicleId = userVehicleId;
        requestModel.VehicleType = carTypeEdit.getText().toString().trim();
        requestModel.VehicleBrandId = brandId;
        requestModel.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        requestModel.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;

        String text = carNumEdit.getText().toString().trim();
        requestModel.VehicleNum = normalizeVehicleNum(text);
        if (requestModel.VehicleNum.length() > 10) {
            //车辆号过长
            DialogManager.getInstance().showMessage("提示", "请输入正确车牌号码", false, null, AddCarActivity.this, null);
            return;
        }
        requestModel.EngineNum = engineNumEdit.getText().toString().trim();
        requestModel.VIN = vinEdit.getText().toString().trim();
        requestModel.IsDefault = IsDefault;
        requestModel.Source = 0;;
        requestModel.AppVer = AppUtils.getVersionName(this);
        // Update replies go to AddCarResultCallback, a different callback class from the one used
        // for adding.
        UserApi.getInstance().httptask("UpdateVehicle", requestModel, this, new AddCarResultCallback(this, Object.class), "");
    }

    /**
     * 对车牌号码进行格式化，去除空格、转大写等
     *
     * @param   vehicleNum 车牌号码
     * @return  格式化后的车牌号码
     */
    private String normalizeVehicleNum(String vehicleNum) {
        // Removes space characters and upper-cases with Locale.ENGLISH, so letters map the same
        // whatever the device locale is; e.g. "jx 5a" becomes "JX5A".
        return vehicleNum.replaceAll(" ", "")
                .replaceAll(" ", "")
                .toUpperCase(Locale.ENGLISH);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data intent changes neither the brand fields nor the views.
        if(data != null) {
            switch(requestCode) {
                // Request code 0 carries the chosen brand in the BrandId, BrandName and
                // BrandLogoUrl extras. The logo view is shown even when the URL is null or empty,
                // and then falls back to the default_bg drawable.
                case 0: { // car choose
                    brandId = data.getStringExtra("BrandId");
                    BrandName = data.getStringExtra("BrandName");
                    BrandLogoUrl = data.getStringExtra("BrandLogoUrl");

                    brandHintText.setVisibility(View.GONE);
                    brandLogoView.setVisibility(View.VISIBLE);
                    if(BrandLogoUrl != null && !"".equals(BrandLogoUrl)){
                        brandLogoView.setUrlPath(BrandLogoUrl);
                    } else{
                        brandLogoView.setImageDrawable(getResources().getDrawable(R.drawable.default_bg));
                    }

                    brandNameText.setText("" + BrandName);
                    brandNameText.setTextColor(Color.BLACK);

                    // Choosing a brand checks the toggle but leaves IsDefault unchanged; only
                    // IsDefault is sent.
                    defaultToggle.setChecked(true);
                    break;
                }
            }
        }
    }
}
