/*
 * Shows one enterprise's profile header above a tab area holding four fragments, and sends follow
 * and unfollow requests for that enterprise. The intent supplies the enterprise id and the extras
 * that the tab fragments can read back through the public getters. When an id is present,
 * bindViews finds the header views and sends the GetEnterprise request; this happens from onCreate
 * and again from each onResume. Tab clicks go through showTab, which creates each tab's fragment
 * once and caches it. It then hands that fragment to switchFragment, which adds, shows or hides it
 * in one container, and finally marks the matching tab layout as selected.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.api.EnterpriseApi;
import com.alnevex.rent.lovecar.fragment.CompanyCouponFragment;
import com.alnevex.rent.lovecar.fragment.CompanyDetailFragment;
import com.alnevex.rent.lovecar.fragment.CustomEvaluateFragment;
import com.alnevex.rent.lovecar.fragment.OrderInfoFragment;
import com.alnevex.rent.lovecar.fragment.ServiceTypeFragment;
import com.alnevex.rent.lovecar.http.model.coupon.CouponModel;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseGetEnterprise;
import com.alnevex.rent.lovecar.http.model.enterprise.SendCollectModel;
import com.alnevex.rent.lovecar.http.model.enterprise.SendGetEnterpriseModel;
import com.alnevex.rent.lovecar.http.model.enterprise.SendUnCollectModel;
import com.alnevex.rent.lovecar.session.LoginManager;

import java.util.ArrayList;

public class CompanyInfoActivity extends BaseActivity {

    public String EnterpriseName;
    public String Address;
    TextView titleText;
    private GciTextView backButton;
    private Fragment currentFragment;
    TextView companyName;
    TextView companyAddress;
    TextView companyScore;
    TextView level;
    TextView concernNum;
    TextView companyPhone;
    public double Lon;
    public double Lat;
    private LinearLayout collectLayout;
    GciTextView collectIcon;
    TextView collectedText;
    private LinearLayout mapLayout;
    private LinearLayout phoneLayout;
    private LinearLayout detailLayout;
    private LinearLayout orderInfoLayout;
    private LinearLayout evaluateLayout;
    private LinearLayout couponLayout;
    /**
     * Public and separate from the private enterpriseId below; every request and getEnterpriseId
     * use only the private field, which handleIntent fills.
     */
    public String EnterpriseId;
    private String enterpriseId;
    private String fromMainTain;
    private OrderInfoFragment orderInfoFragment;
    private CompanyDetailFragment companyDetailFragment;
    private CustomEvaluateFragment customEvaluateFragment;
    private CompanyCouponFragment companyCouponFragment;
    /**
     * Tab indices used as switch labels in both showTab and selectTab; order info is the first tab
     * shown unless the intent carried FromAroundFragment.
     */
    private final int tabOrderInfo = 0;
    private final int tabCompanyDetail = 1;
    private final int tabCoupon = 2;
    private final int tabEvaluate = 3;
    /**
     * Both defaults are replaced in handleIntent by the intent extras, so either becomes null when
     * its extra is absent.
     */
    private CouponModel couponModel=new CouponModel();
    private ArrayList<String> typeIdList=new ArrayList<>();
    /**
     * Starts as an empty response object and is what getEnterprise hands out.
     */
    ResponseGetEnterprise enterpriseResponse=new ResponseGetEnterprise();
    private ServiceTypeFragment serviceTypeFragment;
    private String fromAroundFragment;
    private String selectedType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom title feature must be requested before setContentView, and its layout set
        // after it.
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_company_info);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        // Order matters: the back button and the collect, map and phone layouts are found only in
        // bindViews, which is reached through handleIntent, and bindListeners attaches to them;
        // initViews then reads fromAroundFragment to pick the first tab.
        handleIntent(getIntent());
        initViews();
        bindListeners();

    }

    public void handleIntent(Intent intent){
        if (intent != null) {
             enterpriseId = intent.getStringExtra("EnterpriseId");
            fromMainTain=intent.getStringExtra("FromMainTain");
            typeIdList =intent.getStringArrayListExtra("typeIdList");
            couponModel = (CouponModel) intent.getSerializableExtra("CouponInfo");
             fromAroundFragment = intent.getStringExtra("FromAroundFragment");
            // Without an id the header views stay unfound and no GetEnterprise request is sent.
            if(enterpriseId != null) {
                bindViews();
            }

        }
    }

    /**
     * Finds the header views, resets the title bar, then asks the server for the enterprise; it
     * runs from handleIntent and again from onResume, so each resume repeats the lookups and the
     * request.
     */
    private void bindViews() {
        titleText=findView(R.id.custom_txt_title);
        backButton=findView(R.id.custom_title_left);
        companyName=findView(R.id.tv_company_name);
        companyAddress=findView(R.id.tv_company_address);
        companyScore=findView(R.id.tv_company_score);
        level=findView(R.id.tv_level);
        concernNum=findView(R.id.tv_concern_num);
        companyPhone=findView(R.id.tv_company_phone);
        collectLayout=findView(R.id.layout_collect);
        collectIcon=findView(R.id.tv_is_collect_icon);
        collectedText=findView(R.id.tv_is_collected);
        mapLayout=findView(R.id.layout_company_map);
        phoneLayout=findView(R.id.layout_company_phone);

        // The title stays blank on this screen.
        titleText.setText("");
        titleText.setTextColor(getResources().getColor(R.color.white));
        backButton.setText(getResources().getString(R.string.Left));

        requestEnterprise();

    }


     /**
      * Sends the user id, source 0 and the app version but no session key; EnterpriseInfoCallback,
      * built with this activity, handles the ResponseGetEnterprise reply.
      */
     final void requestEnterprise() {
        SendGetEnterpriseModel model=new SendGetEnterpriseModel();
        model.Source=0;
        model.AppVer= AppUtils.getVersionName(this);
        model.UserId= LoginManager.getInstance().getLoginResponse().UserId;
        model.EnterpriseId=enterpriseId;

        EnterpriseApi.getInstance().httptask("GetEnterprise",model,this,new EnterpriseInfoCallback(this,ResponseGetEnterprise.class),"");
    }

    private void initViews() {
        detailLayout=findView(R.id.layout_company_detail);
        orderInfoLayout=findView(R.id.layout_order_info);
        couponLayout=findView(R.id.layout_company_coupon);
        evaluateLayout=findView(R.id.layout_company_evaluate);
        // Opened with the FromAroundFragment extra, the screen starts on the company detail tab;
        // otherwise it starts on order info.
        if (fromAroundFragment!=null){
            showTab(tabCompanyDetail);
        }else {
            showTab(tabOrderInfo);
        }

    }

    private void bindListeners() {
        backButton.setOnClickListener(new CompanyInfoBackListener(this));
        collectLayout.setOnClickListener(new CollectToggleListener(this));
        mapLayout.setOnClickListener(new OpenMapListener(this));
        phoneLayout.setOnClickListener(new DialContactListener(this));
        detailLayout.setOnClickListener(new CompanyInfoTab1Listener(this));
        orderInfoLayout.setOnClickListener(new CompanyInfoTab0Listener(this));
        couponLayout.setOnClickListener(new CompanyInfoTab2Listener(this));
        evaluateLayout.setOnClickListener(new CompanyInfoTab3Listener(this));

    }

    /**
     * Example: showTab(0) with fromAroundFragment set and selectedType still empty shows
     * ServiceTypeFragment; after setSelectedType("x") the same call shows OrderInfoFragment, and
     * the cached ServiceTypeFragment is only hidden.
     */
    public void showTab(int selectedIndex){
        Fragment tagFragment=null;
        switch (selectedIndex){
            case tabOrderInfo:
                // The order-info slot shows the service type fragment first while
                // fromAroundFragment is set and selectedType is still empty.
                if (!AppUtils.isEmpty(fromAroundFragment)&&AppUtils.isEmpty(selectedType)){
                    if(this.serviceTypeFragment == null) {
                        serviceTypeFragment =new ServiceTypeFragment();
                    }
                    tagFragment=serviceTypeFragment;
                }else {
                    if(this.orderInfoFragment == null) {
                        orderInfoFragment =new OrderInfoFragment();
                    }
                    tagFragment= orderInfoFragment;
                }

                break;
            case tabCompanyDetail:
                if(this.companyDetailFragment == null) {
                    companyDetailFragment =new CompanyDetailFragment();
                }
                tagFragment= companyDetailFragment;
                break;

            case tabCoupon:
                if(this.companyCouponFragment == null) {
                    companyCouponFragment =new CompanyCouponFragment();
                }
                tagFragment= companyCouponFragment;
                break;
            case tabEvaluate:
                if(this.customEvaluateFragment == null) {
                    customEvaluateFragment =new CustomEvaluateFragment();
                }
                tagFragment= customEvaluateFragment;
                break;
            default:
                break;

        }
       // Fragments are reused and only hidden, never removed, so each keeps its state across tab
       // switches.
       switchFragment(tagFragment);
        selectTab(selectedIndex);
    }

    /**
     * Marks exactly one of the four tab layouts selected; any other index changes nothing.
     */
    private void selectTab(int selectedIndex){
        switch (selectedIndex){
            case tabOrderInfo:
                detailLayout.setSelected(false);
                orderInfoLayout.setSelected(true);
                evaluateLayout.setSelected(false);
                couponLayout.setSelected(false);
                break;
            case tabCompanyDetail:
                detailLayout.setSelected(true);
                orderInfoLayout.setSelected(false);
                evaluateLayout.setSelected(false);
                couponLayout.setSelected(false);
                break;

            case tabCoupon:
                detailLayout.setSelected(false);
                orderInfoLayout.setSelected(false);
                evaluateLayout.setSelected(false);
                couponLayout.setSelected(true);
                break;
            case tabEvaluate:
                detailLayout.setSelected(false);
                orderInfoLayout.setSelected(false);
                evaluateLayout.setSelected(true);
                couponLayout.setSelected(false);
                break;
            default:
                break;

        }
    }

    /**
     * currentFragment tracks the fragment on screen. The first call adds the target to the
     * container. Later calls add the target only if it was never added, or show it otherwise, and
     * hide the current one. If the target is already visible, nothing is committed and
     * currentFragment is left as is.
     */
    public void switchFragment(Fragment targetFragment){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if(currentFragment == null) {
            // 如果当前fragment为空，就把目标fragment加入并显示
            ft.add(R.id.layout_company_fragment, targetFragment).commit();
            currentFragment = targetFragment;
        } else if(!targetFragment.isVisible()) {
            // 如果目标fragment不可见，就把目标fragment显示，当前fragment隐藏
            if(targetFragment.isAdded()) {
                ft.show(targetFragment).hide(currentFragment).commit();
            } else {
                ft.add(R.id.layout_company_fragment, targetFragment)
                        .hide(currentFragment)
                        .commit();
            }
            currentFragment = targetFragment;
        }

    }

    /**
     * Follow request; unlike GetEnterprise it carries the session key, and
     * FollowEnterpriseCallback is given Object.class rather than a typed response.
     */
    final void collectEnterprise() {
        SendCollectModel model= new SendCollectModel();
        model.UserId= LoginManager.getInstance().getLoginResponse().UserId;
        model.SessionKey=LoginManager.getInstance().getLoginResponse().SessionKey;
        model.Source=0;
        model.AppVer= AppUtils.getVersionName(this);
        model.EnterpriseId=enterpriseId;

        EnterpriseApi.getInstance().httptask("Collect", model,this,new FollowEnterpriseCallback(this,Object.class),"");
    }

     /**
      * Same request shape as collectEnterprise, sent as UnCollect with UnfollowEnterpriseCallback.
      */
     final void uncollectEnterprise() {
        SendUnCollectModel model= new SendUnCollectModel();
        model.UserId=LoginManager.getInstance().getLoginResponse().UserId;
        model.SessionKey=LoginManager.getInstance().getLoginResponse().SessionKey;
        model.Source=0;
        model.AppVer= AppUtils.getVersionName(this);
        model.EnterpriseId=enterpriseId;
        EnterpriseApi.getInstance().httptask("UnCollect", model,this,new UnfollowEnterpriseCallback(this,Object.class),"");
    }

    public String getEnterpriseId(){
        // Never returns null: a missing id becomes an empty string.
        return  enterpriseId==null?"":enterpriseId;
    }

    public String getFromMainTain() {
        // Returns the extra unchanged, null included.
        return  fromMainTain==null?null:fromMainTain;
    }

    public ResponseGetEnterprise getEnterprise (){
        return enterpriseResponse;
    }

    public ArrayList<String> getTypeIdList() {
        return typeIdList;
    }

    public CouponModel getCouponInfo() {
        return couponModel;
    }

    /**
     * Only changes which fragment the next showTab(tabOrderInfo) picks; nothing is redrawn here.
     */
    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate on first launch, so with an id present the header is
        // bound and GetEnterprise sent a second time then.
        if (enterpriseId != null) {
            bindViews();
        }
        super.onResume();
    }
}
