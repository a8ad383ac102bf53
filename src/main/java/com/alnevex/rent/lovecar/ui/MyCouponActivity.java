/*
 * Shows the user's coupons in two tabs inside the layout_coupon container, one backed by
 * CouponUsefulFragment and one by CouponAllFragment. showTab creates each fragment the first time
 * its tab is requested and reuses it afterwards. switchFragment then puts that fragment on screen
 * and hides the previous one, and updateTabSelection marks the matching radio button. onCreate
 * opens TAB_USEFUL before binding listeners, so the screen always starts on that tab. The radio
 * buttons and both title buttons get listener objects that are given this activity.
 */
package com.alnevex.rent.lovecar.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.fragment.CouponAllFragment;
import com.alnevex.rent.lovecar.fragment.CouponUsefulFragment;

public class MyCouponActivity extends BaseActivity {

    private TextView titleText;
    private GciTextView titleLeft;
    private GciTextView titleRight;
    private RadioButton usefulRadio;
    private RadioButton allRadio;
    private Fragment usefulFragment;
    private Fragment allFragment;
    /**
     * The fragment currently on screen. It is null until the first switchFragment call, and that
     * null is what makes the first call use replace instead of show/hide.
     */
    private Fragment currentFragment;
    /**
     * Private final ints with constant initialisers are constant expressions, which lets them
     * serve as case labels in showTab and updateTabSelection.
     */
    private final int TAB_USEFUL = 0;
    private final int TAB_ALL = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示带返回按钮的标题栏
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_my_coupon);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        //初始化
        initViews();
        showTab(TAB_USEFUL);
        //添加监听器
        bindListeners();
    }
    private void initViews (){

        titleText = (TextView) findView(R.id.custom_txt_title);
        titleLeft = (GciTextView) findView(R.id.custom_title_left);
        titleRight = (GciTextView) findView(R.id.custom_title_right);
        usefulRadio = (RadioButton) findView(R.id.rb_coupon_useful);
        allRadio = (RadioButton) findView(R.id.rb_coupon_all);

        titleText.setText("我的优惠券");
        titleText.setTextColor(getResources().getColor(R.color.white));
        titleLeft.setText(getResources().getString(R.string.Left));
        // The right title button is sized but then hidden, so a tap cannot reach its listener
        // while it stays gone.
        titleRight.setTextSize(30.0f);

        titleRight.setVisibility(View.GONE);

    }

    private void bindListeners(){
        titleLeft.setOnClickListener(new CouponBackClickListener(MyCouponActivity.this));
        titleRight.setOnClickListener(new CouponAddClickListener(MyCouponActivity.this));

        usefulRadio.setOnClickListener(new CouponFirstTabListener(MyCouponActivity.this));
        allRadio.setOnClickListener(new CouponSecondTabListener(MyCouponActivity.this));

    }
    public void showTab(int index) {
        Fragment fragment = null;
        switch (index) {
            case TAB_USEFUL:
                // Created lazily and kept in the field, so switching back reuses the same fragment
                // instance and whatever state it holds.
                if (usefulFragment == null) {
                    usefulFragment = new CouponUsefulFragment();
                }
                fragment = usefulFragment;
                break;
            case TAB_ALL:
                if (allFragment == null) {
                    allFragment = new CouponAllFragment();
                }
                fragment = allFragment;
                break;
            default:
                break;
        }
        switchFragment(fragment);
        // Tab highlighting is updated after the fragment switch. Calling showTab with the current
        // index just marks the same button again.
        updateTabSelection(index);
    }

    //选项卡切换Fragment

    public void switchFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The first call replaces whatever the container holds, including tabs restored after
        // recreation, and later calls hide the current tab. Tapping the tab that is already
        // visible commits nothing.
        if (currentFragment == null) {
            ft.replace(R.id.layout_coupon, fragment).commit();
            currentFragment = fragment;
        } else if (!fragment.isVisible()) {
            if (fragment.isAdded()) {//已添加但不可见
                ft.show(fragment).hide(currentFragment).commit();
            } else {//未添加
                ft.add(R.id.layout_coupon, fragment).hide(currentFragment).commit();
            }
            currentFragment = fragment;
        }
    }

    /**
     * 重置选项卡状态
     */
    private void updateTabSelection(int index) {
        // setSelected changes the view's selected state, which is separate from a RadioButton's
        // checked state. Only the selected state is set here.
        switch (index) {
            case TAB_USEFUL:
                usefulRadio.setSelected(true);
                allRadio.setSelected(false);

                break;
            case TAB_ALL:
                usefulRadio.setSelected(false);
                allRadio.setSelected(true);

                break;
            default:
                break;
        }
    }
}
