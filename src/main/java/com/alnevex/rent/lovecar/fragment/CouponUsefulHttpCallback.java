package com.alnevex.rent.lovecar.fragment;

import android.app.Activity;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.coupon.ResponseMyCanUseCoupon;

/**
 * Receives one page of usable coupons and hands it to the UI thread. An error shows its message as a toast.
 */
class CouponUsefulHttpCallback
  extends HttpCallback
{
  final CouponUsefulFragment fragment;

  CouponUsefulHttpCallback(CouponUsefulFragment fragment, Class responseClass)
  {
    super(responseClass);
    this.fragment = fragment;
  }

  public void handleCouponResponse(ResponseMyCanUseCoupon response, Object tag)
  {
    if (response != null)
    {
      // Kept for the load-more listener, which derives the page count from it.
      this.fragment.TotalRecord = response.TotalRecord;
      if ((this.fragment.coupons != null) && (!this.fragment.coupons.isEmpty())) {
        this.fragment.coupons.clear();
      }
      this.fragment.coupons = response.Items;
      // The adapter and list view are touched only inside a runnable on the UI thread.
      Activity activity = this.fragment.getActivity();
      if (activity != null) {
        activity.runOnUiThread(new CouponUsefulLoadRunnable(this));
      }
    }
  }

  @Override
  public void onBillError(int code, String message, Object tag) {
    DialogManager.getInstance().showToast(message, (BaseActivity) this.fragment.getActivity());
    OnTimeOutComfireCancel();
  }

  /**
   * 取消 after 请求超时 ends the load like a refusal: the open header closes, and the next
   * load-more asks for the failed page again.
   */
  @Override
  public void OnTimeOutComfireCancel() {
    if (this.fragment.PageIndex > 1) {
      this.fragment.PageIndex--;
    }
    this.fragment.listView.finishRefreshLater(this.fragment.headerView);
  }

  @Override
  public void res(Object response, Object tag)
  {
    handleCouponResponse((ResponseMyCanUseCoupon)response, tag);
  }
}
