/*
 * Enterprise profile page shown inside CompanyInfoActivity. onCreateView finds the brand, summary
 * and banner views, makes the banner caption background half transparent, and sizes the banner
 * area from the screen width. Once the host activity exists, it requests GetEnterprise through
 * EnterpriseApi with the host's enterprise id. CompanyDetailCallback receives the reply and works
 * with the package-visible view fields and adPageAdapter.
 */
package com.alnevex.rent.lovecar.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.CompanyAdPageAdapter;
import com.alnevex.rent.lovecar.api.EnterpriseApi;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseGetEnterprise;
import com.alnevex.rent.lovecar.http.model.enterprise.SendGetEnterpriseModel;
import com.alnevex.rent.lovecar.ui.CompanyInfoActivity;
import com.alnevex.rent.lovecar.view.MyViewPagerIndicator;

/**
 * 企业简介.
 */
public class CompanyDetailFragment extends Fragment {

    TextView brandView;
    TextView summaryView;
    FrameLayout adLayout;
    ViewPager bannerPager;
    MyViewPagerIndicator bannerIndicator;
    private TextView adTextView;

    CompanyAdPageAdapter adPageAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_detail, container, false);
        brandView = (TextView) view.findViewById(R.id.tv_support_brand);
        summaryView = (TextView) view.findViewById(R.id.tv_company_summary);

        adLayout = (FrameLayout) view.findViewById(R.id.layout_home_adv);
        bannerPager = (ViewPager) view.findViewById(R.id.vp_home_banners);
        bannerIndicator = (MyViewPagerIndicator) view.findViewById(R.id.vp_home_viewpagerindicator);
        adTextView = (TextView) view.findViewById(R.id.tv_home_adv);

        // An alpha of 128 out of 255 makes the caption background about half transparent.
        adTextView.getBackground().setAlpha(128);

        WindowManager wm = this.getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // The screen width in pixels decides the banner height below.
        int width = outMetrics.widthPixels;

        ViewGroup.LayoutParams adLayoutParam = adLayout.getLayoutParams();
        // Keeps a 750:280 banner ratio. On a 1080-pixel screen, 1080 * 280 = 302400, and dividing
        // by 750 gives 403 after integer truncation. Multiplying first avoids losing precision in
        // the division.
        adLayoutParam.height = width * 280 / 750;
        adLayout.setLayoutParams(adLayoutParam);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The load waits until here because the enterprise id is read from the host
        // CompanyInfoActivity.
        loadEnterprise();
    }

    private void loadEnterprise() {
        SendGetEnterpriseModel sendModel = new SendGetEnterpriseModel();
        sendModel.Source = 0;
        sendModel.AppVer = AppUtils.getVersionName(this.getActivity());
        sendModel.EnterpriseId = ((CompanyInfoActivity)this.getActivity()).getEnterpriseId();

        // CompanyDetailCallback receives the reply parsed as ResponseGetEnterprise.
        EnterpriseApi.getInstance().httptask("GetEnterprise", sendModel, (BaseActivity)this.getActivity(),
                new CompanyDetailCallback(this, ResponseGetEnterprise.class), "");
    }

}
