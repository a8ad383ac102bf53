/*
 * Booking form for a service at one enterprise, which reads its inputs from the hosting
 * CompanyInfoActivity: enterprise id, maintenance project type, type id list and a preselected
 * coupon. A null project type shows the repair layout with fault text and the report option.
 * Otherwise it shows the maintenance layout, whose service grid is fetched by requestProjectTypes.
 * After activity creation it registers click listeners and requests the default vehicle and the
 * minimum booking lead time. Choices made in other screens come back through onActivityResult,
 * keyed by result code, and fill the fields and flags shared with the listener and callback
 * classes, each built with this fragment.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.image.ImageLoadingView;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.ProjectTypeAdapter;
import com.alnevex.rent.lovecar.api.EnterpriseApi;
import com.alnevex.rent.lovecar.api.OrderApi;
import com.alnevex.rent.lovecar.api.UserApi;
import com.alnevex.rent.lovecar.http.model.coupon.CouponModel;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseGetEnterprise;
import com.alnevex.rent.lovecar.http.model.enterprise.SendEnterpriseChildProjectTypesModel;
import com.alnevex.rent.lovecar.http.model.order.ResponseMinBookTimes;
import com.alnevex.rent.lovecar.http.model.order.SendMinBookTimesModel;
import com.alnevex.rent.lovecar.http.model.user.ResponseGetDefaultUserVehicle;
import com.alnevex.rent.lovecar.http.model.user.ResponseGetUserVehicles;
import com.alnevex.rent.lovecar.http.model.user.SendGetDefaultUserVehicleModel;
import com.alnevex.rent.lovecar.session.LoginManager;
import com.alnevex.rent.lovecar.ui.CompanyInfoActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 订单信息
 */
public class OrderInfoFragment extends Fragment {

    private LinearLayout repairLayout;
    private LinearLayout maintainLayout;
    private GridView serviceGrid;
    ProjectTypeAdapter serviceAdapter;
    EditText faultEdit;

    private RelativeLayout carLayout;
    ImageLoadingView carLogo;
    TextView plateText;
    TextView typeText;

    private RelativeLayout timeLayout;
    TextView timeText;

    private LinearLayout reportDisplayLayout;
    private LinearLayout needReportLayout;
    GciTextView needReportText;

    /**
     * They start false; onActivityResult sets timeChosen and vehicleChosen to true once a time or
     * a vehicle comes back.
     */
    boolean timeChosen = false;
    boolean vehicleChosen = false;
    boolean reportChosen = false;

    private RelativeLayout couponLayout;
    private TextView couponText;
    private Button bespeakButton;

    ResponseGetEnterprise enterprise = new ResponseGetEnterprise();
    public String enterpriseId;
    String projectType;
    private ArrayList<String> projectTypeIds = new ArrayList<>();
    /**
     * Replaced in onCreateView by the activity's coupon, which may be null; the display check
     * below handles that.
     */
    private CouponModel coupon = new CouponModel();

    public String BrandLogo;
    public String VehicleNum;
    public String VehicleType;
    String UserVehicleId;
    String FaultInfo;
    String appointTime;

    ArrayList<String> selectedProjects = new ArrayList<>();
    ArrayList<String> selectedItems = new ArrayList<>();

    /**
     * Parallel lists: the coupon number and its display text share an index. They are seeded with
     * the passed-in coupon and replaced when result code 2 arrives.
     */
    ArrayList<String> couponNos = new ArrayList<>();
    ArrayList<String> couponInfos = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_info, container, false);

        repairLayout = (LinearLayout) view.findViewById(R.id.layout_car_repair);
        maintainLayout = (LinearLayout) view.findViewById(R.id.layout_car_main_tain);
        serviceGrid = (GridView) view.findViewById(R.id.grid_main_tain_service);
        serviceAdapter = new ProjectTypeAdapter(serviceGrid, (BaseActivity) getActivity());
        faultEdit = (EditText) view.findViewById(R.id.et_fault_conditions);

        carLayout = (RelativeLayout) view.findViewById(R.id.layout_mycar);
        carLogo = (ImageLoadingView) view.findViewById(R.id.iv_mycar_ico);
        plateText = (TextView) view.findViewById(R.id.tv_mycar_plate);
        typeText = (TextView) view.findViewById(R.id.tv_mycar_type);

        timeLayout = (RelativeLayout) view.findViewById(R.id.layout_time);
        timeText = (TextView) view.findViewById(R.id.tv_time);

        reportDisplayLayout = (LinearLayout) view.findViewById(R.id.layout_is_display_report);

        needReportLayout = (LinearLayout) view.findViewById(R.id.layout_need_report);
        needReportText = (GciTextView) view.findViewById(R.id.tv_need_report);

        couponLayout = (RelativeLayout) view.findViewById(R.id.layout_coupon);
        couponText = (TextView) view.findViewById(R.id.tv_coupon);

        bespeakButton = (Button) view.findViewById(R.id.btn_bespeak);

        // The casts assume this fragment is hosted by CompanyInfoActivity.
        enterpriseId = ((CompanyInfoActivity) getActivity()).getEnterpriseId();
        projectType = ((CompanyInfoActivity) getActivity()).getFromMainTain();
        projectTypeIds = ((CompanyInfoActivity) getActivity()).getTypeIdList();
        coupon = ((CompanyInfoActivity) getActivity()).getCouponInfo();

        // A null project type means a repair booking, with the report choice visible; a non-null
        // one means maintenance, which needs the service-type list from the server.
        if (projectType == null) {
            repairLayout.setVisibility(View.VISIBLE);
            maintainLayout.setVisibility(View.GONE);
            reportDisplayLayout.setVisibility(View.VISIBLE);
        } else {
            repairLayout.setVisibility(View.GONE);
            maintainLayout.setVisibility(View.VISIBLE);
            reportDisplayLayout.setVisibility(View.GONE);
            requestProjectTypes();
        }
        //优惠券显示
        if (!(coupon == null || AppUtils.isEmpty(coupon.CouponNO))) {
            couponNos.add(coupon.CouponNO);
            couponInfos.add(coupon.CouponName + "");
            // For type 0, the integer part of Discount is shown as a discount fraction. A
            // one-digit value such as 5 shows 0.5; for 85 the first two digits give 8.5; for 80
            // the zero second digit gives 8. Only the first two digits are read, so 100 shows 1.
            if (coupon.LeiXing == 0) {
                if (coupon.Discount == 0) {
                    couponText.setText("（免费）" + coupon.CouponName);
                } else {
                    String Discount = (int) coupon.Discount + "";
                    if (Discount.length() == 1) {
                        couponText.setText("（0." + Discount + "折）" + coupon.CouponName);
                    } else if (Discount.length() > 1) {
                        String Discount_1 = Discount.substring(1, 2);
                        if ("0".equals(Discount_1)) {
                            couponText.setText("（" + Discount.substring(0, 1) + "折）" + coupon.CouponName);
                        } else {
                            couponText.setText("（" + Discount.substring(0, 1) + "." + Discount_1 + "折）" + coupon.CouponName);
                        }
                    }
                }
            } else if (coupon.LeiXing == 1) {
                if (coupon.Discount == 0) {
                    couponText.setText("（免费）" + coupon.CouponName);
                } else {
                    couponText.setText("（" + (int) coupon.Discount + "元）" + coupon.CouponName);
                }
            } else {
                if (coupon.Discount == 0) {
                    couponText.setText("（免费）" + coupon.CouponName);
                } else {
                    couponText.setText("（" + (int) coupon.Discount + "元）" + coupon.CouponName);
                }
            }
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Every listener gets this fragment, so it can read and set the form fields directly. The
        // two requests start after the listeners are attached.
        carLayout.setOnClickListener(new VehicleClickListener(this));
        timeLayout.setOnClickListener(new AppointTimeClickListener(this));
        bespeakButton.setOnClickListener(new OrderConfirmClickListener(this));
        needReportLayout.setOnClickListener(new CheckboxToggleListener(this));
        couponLayout.setOnClickListener(new CouponSelectClickListener(this));
        requestDefaultVehicle();
        requestMinBookTimes();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored, whatever its result code.
        if (data == null) {
            return;
        }
        // Branches on resultCode, not requestCode, so each returning screen is identified by the
        // result code it sets: 0 for a vehicle, 1 for a time, 2 for coupons, 3 to reload the
        // default vehicle.
        switch (resultCode) {
            // 车辆:选择车辆
            case 0:
                ResponseGetUserVehicles vehicle = (ResponseGetUserVehicles) data.getSerializableExtra("ResponseGetUserVehicles");
                // A null vehicle leaves the previous choice, and vehicleChosen, unchanged.
                if (vehicle != null) {
                    VehicleNum = vehicle.VehicleNum;
                    plateText.setText(VehicleNum);
                    VehicleType = vehicle.VehicleType;
                    typeText.setText(VehicleType);
                    BrandLogo =  vehicle.BrandLogo;
                    carLogo.setUrlPath(BrandLogo);
                    carLogo.setVisibility(View.VISIBLE);
                    UserVehicleId = vehicle.UserVehicleId;
                    vehicleChosen = true;
                }
                break;

            // 预约时间:选择时间
            case 1:
                appointTime = data.getStringExtra("appoint_time");
                if (appointTime != null) {
                    timeText.setText(appointTime);
                    timeChosen = true;
                }
                break;

            case 2:
                if (couponNos != null && couponNos.size() > 0) {
                    couponNos.clear();
                }
                if (couponInfos != null && couponInfos.size() > 0) {
                    couponInfos.clear();
                }
                // The cleared list objects are dropped and replaced by the lists carried in the
                // Intent.
                couponNos = data.getStringArrayListExtra("CouponNos");
                couponInfos = data.getStringArrayListExtra("CouponInfos");

                // Each coupon text is followed by three spaces, so ["A","B"] shows "A   B   "; an
                // empty list shows a prompt to choose a usable coupon.
                StringBuilder sb = new StringBuilder();
                if (couponInfos.size() > 0) {
                    for (int i = 0; i < couponInfos.size(); i++) {
                        sb.append(couponInfos.get(i) + "   ");
                    }
                    couponText.setText("" + sb.toString());
                } else {
                    couponText.setText("请选择可用优惠券");
                }
                break;
            // 返回重新加载默认车辆
            case 3:
                // Result code 3 fetches the default vehicle from the server again instead of
                // reading one from the Intent.
                requestDefaultVehicle();
                break;
        }
    }

    //默认显示车辆/车辆列表
    private void requestDefaultVehicle() {
        // Sends the logged-in user's id and session key; DefaultVehicleCallback gets this fragment
        // so it can fill the vehicle fields.
        SendGetDefaultUserVehicleModel send = new SendGetDefaultUserVehicleModel();
        send.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        send.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        send.Source = 0;
        send.AppVer = AppUtils.getVersionName(getActivity());
        UserApi.getInstance().httptask("GetDefaultUserVehicle", send, (BaseActivity) getActivity(),
                new DefaultVehicleCallback(this, ResponseGetDefaultUserVehicle.class), "");
    }

    //查询预约最小提前时间
    private void requestMinBookTimes() {
        // Needs only the enterprise id and app version, with no session fields.
        SendMinBookTimesModel send = new SendMinBookTimesModel();
        send.Source = 0;
        send.AppVer = AppUtils.getVersionName(getActivity());
        send.EnterpriseId = enterpriseId;
        OrderApi.getInstance().httptask("MinBookTimes", send, (BaseActivity) getActivity(),
                new MinBookTimesCallback(this, ResponseMinBookTimes.class), "");
    }

    /**
     * Called only when projectType is non-null. The reply type comes from ChildProjectTypeToken as
     * a Type object, not a Class as the other requests use.
     */
    private void requestProjectTypes() {
        SendEnterpriseChildProjectTypesModel model = new SendEnterpriseChildProjectTypesModel();
        model.Source = 0;
        model.AppVer = AppUtils.getVersionName(getActivity());
        model.EnterpriseId = enterpriseId;
        model.ProjectTypeIds = projectTypeIds;
        Type typeToken = new ChildProjectTypeToken(this).getType();
        EnterpriseApi.getInstance().httptask("EnterpriseChildProjectTypes", model,
                (BaseActivity) (getActivity()), new ChildProjectTypeCallback(this, typeToken), "");
    }
}
