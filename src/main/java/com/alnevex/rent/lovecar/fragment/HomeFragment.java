/*
 * Builds the home screen. It has a title bar whose left item reads my-car or login depending on a
 * stored flag, an ad banner pager with an indicator, and a set of tiles that each get a click
 * listener holding this fragment. onCreateView finds the views and sizes the ad frame.
 * onActivityCreated requests ad data from the "GetAppAdsInfos" endpoint and then attaches the
 * listeners. onResume refreshes the left title, so a sign-in change made elsewhere shows on
 * return. The banner pager, its adapter and its indicator are package-visible so classes in this
 * package holding this fragment can reach them.
 */
package com.alnevex.rent.lovecar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.HomeAdPageAdapter;
import com.alnevex.rent.lovecar.api.AdsApi;
import com.alnevex.rent.lovecar.http.model.ads.SendGetAppAdsInfosModel;
import com.alnevex.rent.lovecar.session.AppPreferences;
import com.alnevex.rent.lovecar.utils.IconFontManager;
import com.alnevex.rent.lovecar.view.MyViewPagerIndicator;

import java.lang.reflect.Type;

public class HomeFragment extends Fragment {

    private TextView titleText;
    private TextView rightText;
    private TextView leftTitle;
    ViewPager bannerPager;
    HomeAdPageAdapter adPageAdapter;
    MyViewPagerIndicator bannerIndicator;
    private TextView advText;
    private LinearLayout repairLayout;
    private LinearLayout maintainLayout;
    private LinearLayout rescueLayout;
    private LinearLayout loveCarLayout;
    private FrameLayout advFrame;
    private RelativeLayout knowUsLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadAds();
        initListeners();
    }

    private void initViews(View view) {
        titleText = (TextView) view.findViewById(R.id.custom_txt_title);
        leftTitle = (TextView) view.findViewById(R.id.custom_title_left);
        rightText = (TextView) view.findViewById(R.id.custom_txt_right);
        bannerPager = (ViewPager) view.findViewById(R.id.vp_home_banners);
        bannerIndicator = (MyViewPagerIndicator) view.findViewById(R.id.vp_home_viewpagerindicator);
        advText = (TextView) view.findViewById(R.id.tv_home_adv);
        maintainLayout = (LinearLayout) view.findViewById(R.id.layout_home_bespeak_maintain);
        repairLayout = (LinearLayout) view.findViewById(R.id.layout_home_bespeak_repair);
        rescueLayout = (LinearLayout) view.findViewById(R.id.layout_home_rescue);
        loveCarLayout = (LinearLayout) view.findViewById(R.id.layout_home_love_car);
        advFrame = (FrameLayout) view.findViewById(R.id.layout_home_adv);
        knowUsLayout = (RelativeLayout) view.findViewById(R.id.layout_know_us);

        titleText.setText("示例应用");
        titleText.setTextColor(getResources().getColor(R.color.white));
        // A flag of 1 is taken as signed in and shows the MyCar label; any other value shows the
        // login label. The same check is repeated in onResume.
        if (AppPreferences.getInstance(getActivity()).getFlag() == 1) {
            leftTitle.setText(getResources().getString(R.string.MyCar));
        } else {
            leftTitle.setText(getResources().getString(R.string.login));
        }
        // setTextSize(float) uses scaled pixels, so both title items are drawn at 40sp.
        leftTitle.setTextSize(40);
        leftTitle.getPaint().setFakeBoldText(false);
        // The right item uses the icon typeface, so the scan string is drawn in the icon font
        // rather than as ordinary text.
        rightText.setTypeface(IconFontManager.getIconTypeface(getActivity()));
        rightText.setText(getResources().getString(R.string.scan));
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextSize(40);
        //设置背景半透明
        advText.getBackground().setAlpha(128);

        // The ad frame is sized from the full screen width in pixels, read from the default
        // display's metrics.
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        ViewGroup.LayoutParams params = advFrame.getLayoutParams();
        params.width = width;
        // Keeps a 750:280 shape. On a 1080-pixel-wide screen, 1080 * 280 = 302400, and dividing by
        // 750 gives 403 after integer division drops the .2. Multiplying before dividing keeps
        // that precision; dividing 280 / 750 first would give 0.
        params.height = width * 280 / 750;
        advFrame.setLayoutParams(params);
    }

    /**
     * Called from onActivityCreated after initViews has assigned every view; each listener is
     * given this fragment.
     */
    private void initListeners() {
        leftTitle.setOnClickListener(new HomeMyCarClickListener(HomeFragment.this));
        rightText.setOnClickListener(new HomeScanClickListener(HomeFragment.this));
        repairLayout.setOnClickListener(new HomeBeSpeakRepairClickListener(HomeFragment.this));
        maintainLayout.setOnClickListener(new HomeBeSpeakMaintainClickListener(HomeFragment.this));
        rescueLayout.setOnClickListener(new HomeRescueClickListener(HomeFragment.this));
        loveCarLayout.setOnClickListener(new HomeQueryEnterpriseClickListener(HomeFragment.this));
        knowUsLayout.setOnClickListener(new HomeKnowUsClickListener(HomeFragment.this));
    }


    private void loadAds() {
        //得到广告页面
        SendGetAppAdsInfosModel ads = new SendGetAppAdsInfosModel();
        ads.Source = 0;
        ads.AppVer = AppUtils.getVersionName(getActivity());
        // Unlike the other requests in these fragments, the callback gets a java.lang.reflect.Type
        // from HomeAdsTypeToken rather than a response Class.
        Type type = new HomeAdsTypeToken(HomeFragment.this).getType();
        // getActivity() must be a BaseActivity or the cast throws.
        AdsApi.getInstance().httptask("GetAppAdsInfos", ads,
                (BaseActivity) getActivity(), new HomeAdsCallback(HomeFragment.this, type), "");
    }

    @Override
    public void onResume() {
        // Re-reads the flag on each resume, so the left title follows a sign-in or sign-out made
        // while this fragment was off screen.
        if (AppPreferences.getInstance(getActivity()).getFlag() == 1) {
            leftTitle.setText(getResources().getString(R.string.MyCar));
        } else {
            leftTitle.setText(getResources().getString(R.string.login));
        }
        super.onResume();
    }
}
