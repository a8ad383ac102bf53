/*
 * Lets the user claim an activity prize. ActivityID and EmployeeID come from the launching intent,
 * and the prizes are loaded at once with GetActivityPrizes. Choosing a store happens on another
 * screen, which reports back with result code 1 and the EnterpriseName and EnterpriseId extras.
 * fetchPrize then sends FetchActivityPrize with the activity, employee, Xiaolei and chosen store
 * ids. Click and selection handling lives in listener objects built with this activity, which is
 * why many fields are package-private.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.CantonListAdapter;
import com.alnevex.rent.lovecar.api.ActivityApi;
import com.alnevex.rent.lovecar.http.model.activity.ResponseGetActivityPrizes;
import com.alnevex.rent.lovecar.http.model.activity.SendFetchActivityPrizeModel;
import com.alnevex.rent.lovecar.http.model.activity.SendGetActivityPrizesModel;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllCantons;
import com.alnevex.rent.lovecar.session.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**************************************************************
 * Function:爱车活动奖品申领
 **************************************************************/
public class PrizesActivity extends BaseActivity {
    // title panel
    private TextView titleText;
    private GciTextView titleLeftButton;// 取消/返回
    private RelativeLayout titleBar;
    // gift panel
    ImageView voucherImage;
    TextView priceTitleText;
    GridView priceGrid;
    /**
     * A CantonListAdapter drives the price grid here.
     */
    CantonListAdapter priceAdapter;
    // category panel
    TextView categoryText;
    TextView openCategoryText;          // 切换菜单（加油服务，综合服务）
    TextView prizeStoreText;      // 可选门店
    // bottom panel
    private Button getPrizeButton;   // 领取奖励

    // data
    String activityId;
    private String employeeId;
    // 地区列表
    List<ResponseAllCantons> cantonList = new ArrayList<ResponseAllCantons>();
    /**
     * Two button labels held for use outside the methods shown here.
     */
    String[] buttonLabels = new String[] { "返回修改", "确认领取" };
    // 卷类型(积分/金额)
    String Prizename = "";
    String Xiaolei = "";
    /**
     * Starts at -1, with Prizename and Xiaolei empty, until other code fills them.
     */
    int Prizetype = -1;

    /**
     * Stays empty until a store result arrives; fetchPrize sends whatever it holds then.
     */
    String EnterpriseId = "";
    String EnterpriseName = "";
    boolean isSelect = true;
    /**
     * Fixed label strings, used only outside the methods shown here.
     */
    String prizeGainLabel = "您将获得：";
    String faceValueLabel = "面额：";
    String projectLabel = "项目为：";
    String storeLabel = "门店：";
    String hintLabel = "（*领取后可到\"我的优惠券\"中查看详情。）";

    /*************** life circle & overrided methods ***************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_prizes);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);

        // Intent data is read first because it only sets fields. loadPrizes runs last, after the
        // views and listeners exist, since it needs activityId.
        applyIntentData(getIntent());
        initViews();
        bindListeners();
        loadPrizes();
    }

    /*************** events handler ***************/
    /*
	 * 应用入入数据
	 */
    private void applyIntentData(Intent intent) {
        if (intent != null) {
            // Either field is null when its extra is absent.
            this.activityId = intent.getStringExtra("ActivityID");
            this.employeeId = intent.getStringExtra("EmployeeID");
        }
    }

    /*
     * 初始化界面显示
     */
    private void initViews() {
        // 标题头部
        titleBar = (RelativeLayout) n(R.id.layout_title_bar);
        titleText = (TextView) n(R.id.custom_txt_title);
        titleLeftButton = (GciTextView) n(R.id.custom_title_left);
        // 奖励
        voucherImage = (ImageView) n(R.id.iv_voucher);
        priceTitleText = (TextView) n(R.id.tv_price_title);
        priceGrid = (GridView) n(R.id.gv_price);
        priceAdapter = new CantonListAdapter(priceGrid, this);
        // 服务类别
        categoryText = (TextView) n(R.id.tv_category);
        openCategoryText = (TextView) n(R.id.tv_open_category);
        prizeStoreText = (TextView) n(R.id.tv_prize_store);
        // 确定领取
        getPrizeButton = (Button) n(R.id.btn_get_prize);

        // title bar
        titleBar.setBackgroundColor(getResources().getColor(R.color.lottery_title));
        titleText.setText("爱车活动奖品领取");
        titleText.setTextColor(getResources().getColor(R.color.white));
        titleLeftButton.setText(getResources().getString(R.string.Left));
    }

    /*
     * 绑定监听
     */
    private void bindListeners() {
        // title bar
        titleLeftButton.setOnClickListener(new CloseClickListener(this));
        // category panel
        openCategoryText.setOnClickListener(new CantonPickerClickListener(this));
        // 可选门店
        prizeStoreText.setOnClickListener(new PrizeStoreNavigationClickListener(this));
        // ok
        getPrizeButton.setOnClickListener(new ConfirmExchangeClickListener(this));
        // adapter
        priceAdapter.setOnSelectListener(new CantonItemSelectListener(this));
    }

    /**
     * 加载奖品列表
     */
    private void loadPrizes() {
        SendGetActivityPrizesModel model = new SendGetActivityPrizesModel();
        model.Source = 0;
        model.AppVer = AppUtils.getVersionName(this);
        // Every request here needs a stored login response for the session key and user id.
        model.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        model.PhoneType = 0;
        model.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        model.ActivityId = this.activityId;
        // The reply is parsed as ResponseGetActivityPrizes.
        ActivityApi.getInstance().httptask("GetActivityPrizes", model, this, new PrizeFetchCallback(this,ResponseGetActivityPrizes.class),"");
    }

    /**
     * 领取奖品
     */
    final void fetchPrize() {
        SendFetchActivityPrizeModel model = new SendFetchActivityPrizeModel();
        model.Source = 0;
        model.AppVer = AppUtils.getVersionName(this);
        model.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        model.PhoneType = 0;
        model.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        model.ActivityId = this.activityId;
        model.EmployeeId = this.employeeId;
        model.Xiaolei = this.Xiaolei;
        // Sends an empty Enterprise id when no store has been chosen yet.
        model.Enterpriseid = this.EnterpriseId;
        // The reply is read as a plain Object.
        ActivityApi.getInstance().httptask("FetchActivityPrize", model, this, new ClaimPrizeCallback(this,Object.class),"");
    }

    // 上一界面回传/返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass is called before this activity's own handling.
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // The switch is on resultCode, not requestCode, so any returning screen that gives
            // code 1 with data is treated as a store choice.
            switch (resultCode) {
                case 1: // 门店
                    this.EnterpriseName = data.getStringExtra("EnterpriseName");
                    // The store text shows the returned name after an empty string is prepended.
                    prizeStoreText.setText("" + data.getStringExtra("EnterpriseName"));
                    this.EnterpriseId = data.getStringExtra("EnterpriseId");
                    break;
                default:
                    break;
            }
        }
    }
}
