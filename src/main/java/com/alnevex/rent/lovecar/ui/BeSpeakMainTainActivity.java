/*
 * Shows nine tappable maintenance items, each made of a layout row with a background icon, a name
 * and a check view, plus a title-bar action and a confirm button. onCreate sets up the custom
 * title bar, reads a source marker and an enterprise id from the intent, and routes all nine rows,
 * the title action and the confirm button to one shared MainTainClickListener. It then requests
 * all projects through an AllProjects call that BeSpeakMainTainProjectsCallback handles. Selection
 * is held in itemStates, one int per item, and in the selectedIds and selectedNames lists. These
 * are package-private together with the item views, so same-package classes that are handed this
 * activity can reach them.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.api.EnterpriseApi;
import com.alnevex.rent.lovecar.http.model.enterprise.SendAllProjectsModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 养护类别
 */
public class BeSpeakMainTainActivity extends BaseActivity {

    /**
     * rightText is the title-bar action labelled in initViews; it shares clickListener with
     * confirmButton, so both are handled by the same listener.
     */
    private TextView titleText, rightText;
    private GciTextView backButton;
    /**
     * Row k uses itemLayoutk for clicks and itemBgk, itemNamek and itemCheckk for display; the
     * rows are numbered 1 to 9, while itemStates is indexed 0 to 8.
     */
    private RelativeLayout itemLayout1, itemLayout2, itemLayout3, itemLayout4, itemLayout5;
    private RelativeLayout itemLayout6, itemLayout7, itemLayout8, itemLayout9;
    GciTextView itemBg1, itemBg2, itemBg3, itemBg4, itemBg5;
    GciTextView itemBg6, itemBg7, itemBg8, itemBg9;
    TextView itemName1, itemName2, itemName3, itemName4, itemName5;
    TextView itemName6, itemName7, itemName8, itemName9;
    TextView itemCheck1, itemCheck2, itemCheck3, itemCheck4, itemCheck5;
    TextView itemCheck6, itemCheck7, itemCheck8, itemCheck9;
    private Button confirmButton;

    /**
     * Both stay null when the intent or its "EnterpriseId" and "FromServiceTypeActivity" extras
     * are missing.
     */
    String enterpriseID;
    String fromServiceType;
    List<String> selectedIds = new ArrayList<String>();
    /**
     * Starts with all nine entries at 0, because Java zero-fills new int arrays.
     */
    int[] itemStates = new int[9];
    ArrayList<String> selectedNames = new ArrayList<String>();

    /**
     * Created together with the activity object, with this activity passed in.
     */
    private View.OnClickListener clickListener = new MainTainClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same rule applies as in any custom-title screen: request the window feature before
        // setContentView, and install the title layout after it.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_bespeak_maintain);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);

        // initViews must come first so that bindClickListeners finds non-null views;
        // requestAllProjects reads nothing from the intent, so it does not depend on readIntent
        // having run.
        initViews();
        readIntent(getIntent());
        bindClickListeners();
        requestAllProjects();
    }

    /**
     * 初始化Views
     */
    private void initViews() {
        titleText = (TextView) n(R.id.custom_txt_title);
        backButton = (GciTextView) n(R.id.custom_title_left);
        rightText = (TextView) n(R.id.custom_txt_right);
        itemLayout1 = (RelativeLayout) n(R.id.layout_1);
        itemLayout2 = (RelativeLayout) n(R.id.layout_2);
        itemLayout3 = (RelativeLayout) n(R.id.layout_3);
        itemLayout4 = (RelativeLayout) n(R.id.layout_4);
        itemLayout5 = (RelativeLayout) n(R.id.layout_5);
        itemLayout6 = (RelativeLayout) n(R.id.layout_6);
        itemLayout7 = (RelativeLayout) n(R.id.layout_7);
        itemLayout8 = (RelativeLayout) n(R.id.layout_8);
        itemLayout9 = (RelativeLayout) n(R.id.layout_9);
        itemBg1 = (GciTextView) n(R.id.tv_1_bg);
        itemBg2 = (GciTextView) n(R.id.tv_2_bg);
        itemBg3 = (GciTextView) n(R.id.tv_3_bg);
        itemBg4 = (GciTextView) n(R.id.tv_4_bg);
        itemBg5 = (GciTextView) n(R.id.tv_5_bg);
        itemBg6 = (GciTextView) n(R.id.tv_6_bg);
        itemBg7 = (GciTextView) n(R.id.tv_7_bg);
        itemBg8 = (GciTextView) n(R.id.tv_8_bg);
        itemBg9 = (GciTextView) n(R.id.tv_9_bg);
        itemName1 = (TextView) n(R.id.tv_1);
        itemName2 = (TextView) n(R.id.tv_2);
        itemName3 = (TextView) n(R.id.tv_3);
        itemName4 = (TextView) n(R.id.tv_4);
        itemName5 = (TextView) n(R.id.tv_5);
        itemName6 = (TextView) n(R.id.tv_6);
        itemName7 = (TextView) n(R.id.tv_7);
        itemName8 = (TextView) n(R.id.tv_8);
        itemName9 = (TextView) n(R.id.tv_9);
        itemCheck1 = (TextView) n(R.id.tv_1_check);
        itemCheck2 = (TextView) n(R.id.tv_2_check);
        itemCheck3 = (TextView) n(R.id.tv_3_check);
        itemCheck4 = (TextView) n(R.id.tv_4_check);
        itemCheck5 = (TextView) n(R.id.tv_5_check);
        itemCheck6 = (TextView) n(R.id.tv_6_check);
        itemCheck7 = (TextView) n(R.id.tv_7_check);
        itemCheck8 = (TextView) n(R.id.tv_8_check);
        itemCheck9 = (TextView) n(R.id.tv_9_check);
        confirmButton = (Button) n(R.id.btn_confirm_choose);

        // 标题栏
        titleText.setText("养护类别");
        titleText.setTextColor(getResources().getColor(R.color.white));
        backButton.setText(getResources().getString(R.string.Left));
        rightText.setText("确定选择");
        rightText.setTextSize(16f);
    }

    /**
     * 读取启动该Activity的Intent里的参数
     *
     * @param data intent
     */
    private void readIntent(Intent data) {
        // A null intent returns early, leaving both fields null.
        if (data == null) {
            return;
        }
        fromServiceType = data.getStringExtra("FromServiceTypeActivity");
        enterpriseID = data.getStringExtra("EnterpriseId");
    }

    /**
     * 绑定事件处理
     */
    private void bindClickListeners() {
        backButton.setOnClickListener(new BeSpeakMainTainCloseListener(this));
        rightText.setOnClickListener(clickListener);
        itemLayout1.setOnClickListener(clickListener);
        itemLayout2.setOnClickListener(clickListener);
        itemLayout3.setOnClickListener(clickListener);
        itemLayout4.setOnClickListener(clickListener);
        itemLayout5.setOnClickListener(clickListener);
        itemLayout6.setOnClickListener(clickListener);
        itemLayout7.setOnClickListener(clickListener);
        itemLayout8.setOnClickListener(clickListener);
        itemLayout9.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
    }

    /**
     * 请求全部养护项目
     */
    final void requestAllProjects() {
        // 1.创建请求对象
        SendAllProjectsModel requestModel = new SendAllProjectsModel(); // 2.设置请求数据Model
        requestModel.Source = 0;
        requestModel.AppVer = AppUtils.getVersionName(this);
        // The request carries only Source 0, the app version name and Leibie 0, so the same
        // request goes out whatever enterprise id or source marker the intent supplied.
        requestModel.Leibie = 0;
        // 3.生成返回结果解析类型
        Type type = new BeSpeakMainTainProjectsTypeToken(this).getType();

        // 4.发起网络请求
        EnterpriseApi.getInstance().httptask("AllProjects", requestModel,
                this, new BeSpeakMainTainProjectsCallback(this, type), "");
    }
}
