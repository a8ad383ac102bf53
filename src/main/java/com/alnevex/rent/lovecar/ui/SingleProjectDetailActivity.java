/*
 * Shows one repair project of an order. onCreate reads a ResponseOrder and a CarReportModel from
 * the intent extras, fills the header and detail views from them, and registers back and close
 * listener objects that receive this activity. readIntent has to run before initViews, because
 * initViews dereferences both objects.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.CarReportPartsAdapter;
import com.alnevex.rent.lovecar.http.model.order.CarReportModel;
import com.alnevex.rent.lovecar.http.model.order.ResponseOrder;

/**
 * 维修单项项目详情
 */
public class SingleProjectDetailActivity extends BaseActivity {
    private TextView titleText;
    private GciTextView titleLeftView;
    private RelativeLayout stepLayout;
    private TextView companyNameText;
    private TextView orderNumText;
    private TextView projectNameText;
    private TextView needTimeText;
    private TextView levelText;
    private ListView partsListView;
    private CarReportPartsAdapter partsAdapter;
    private TextView priceText;

    //传递过来的值
    private ResponseOrder order;
    private CarReportModel carReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_single_project_detail);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        readIntent(getIntent());
        initViews();
        bindListeners();
    }

    private void readIntent(Intent intent) {
        if (intent != null) {
            //维修工程信息
            order = (ResponseOrder) intent.getSerializableExtra("ResponseOrder");
            // Both extras are cast directly. If either one is missing, its field stays null and
            // initViews throws on first use.
            carReport = (CarReportModel) intent.getSerializableExtra("CarReportModel");

        }
    }

    private void initViews() {
        titleText = (TextView) findView(R.id.custom_txt_title);
        titleLeftView = (GciTextView) findView(R.id.custom_title_left);
        stepLayout = (RelativeLayout) findView(R.id.layout_order_step);
        companyNameText = (TextView) findView(R.id.tv_company_name);
        orderNumText = (TextView) findView(R.id.tv_order_num);
        projectNameText = (TextView) findView(R.id.tv_project_name);
        needTimeText = (TextView) findView(R.id.tv_need_time);
        levelText = (TextView) findView(R.id.tv_level);
        partsListView = (ListView) findView(R.id.lv_parts_detail);
        partsAdapter = new CarReportPartsAdapter(partsListView, this);
        priceText = (TextView) findView(R.id.tv_price);

        titleText.setText("单项维修项目详情");
        titleText.setTextColor(getResources().getColor(R.color.white));
        titleLeftView.setText(getResources().getString(R.string.Left));

        // Prepending "" turns any value into text, so a null field is shown as "null" instead of
        // throwing.
        companyNameText.setText("" + order.EnterpriseName);
        orderNumText.setText("" + order.OrderNO);
        projectNameText.setText("" + carReport.ProjectName);
        // For example, a NeedTime of 2 is shown as "工时：2 时".
        needTimeText.setText("工时：" + carReport.NeedTime + " 时");
        levelText.setText("" + carReport.Degree);
        // Parts are shown only when the list is non-empty and its first entry has a part name; the
        // other entries are not checked. Otherwise no items are set on the adapter here.
        if (carReport.ProjectParts != null && carReport.ProjectParts.size() > 0) {
            if (carReport.ProjectParts.get(0).Partsname != null) {
                partsAdapter.setItems(carReport.ProjectParts);
            }
        }
        // The price is shown in its plain string form, with no currency sign or rounding.
        priceText.setText("" + carReport.Price);

    }

    private void bindListeners() {
        titleLeftView.setOnClickListener(new SingleProjectBackListener(this));

        stepLayout.setOnClickListener(new SingleProjectCloseListener(this));
    }
}
