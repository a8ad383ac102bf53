/*
 * Claims one coupon for the current enterprise once the user confirms. onStart builds the request
 * from the app version, the host's enterprise id, the stored login and the coupon id, and sends
 * it. The outcome goes to CouponFetchResultCallback. onStop does nothing.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.callback.ActionCallback;
import com.alnevex.rent.lovecar.api.CouponApi;
import com.alnevex.rent.lovecar.http.model.coupon.SendFetchEnterpriseCouponModel;
import com.alnevex.rent.lovecar.session.LoginManager;
import com.alnevex.rent.lovecar.ui.CompanyInfoActivity;

class CouponFetchAction implements ActionCallback {
    final CompanyCouponFragment companyCouponFragment;
    private final String couponId;

    CouponFetchAction(CompanyCouponFragment companyCouponFragment, String couponId) {
        this.companyCouponFragment = companyCouponFragment;
        this.couponId = couponId;
    }

    public void onStart() {
        SendFetchEnterpriseCouponModel model = new SendFetchEnterpriseCouponModel();
        model.Source = 0;
        model.AppVer = AppUtils.getVersionName(companyCouponFragment.getActivity());
        // The host activity must be the company info activity for this cast to succeed.
        model.EnterpriseId = ((CompanyInfoActivity) companyCouponFragment.getActivity()).getEnterpriseId();
        // The user id and the session key are both read from the stored login response.
        model.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        model.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        model.CouponId = couponId;
        // The response type is plain Object, because the result callback never reads the body and
        // only shows a message. The host activity is passed as a BaseActivity.
        CouponApi.getInstance().httptask("FetchEnterpriseCoupon", model, (BaseActivity) companyCouponFragment.getActivity(), new CouponFetchResultCallback(this, Object.class), "");
    }

    public void onStop() {
    }
}
