/*
 * Turns a tap on a CouponAllFragment row into a screen launch: a coupon that passes the expiry and
 * status test opens BeSpeakRepairActivity or CompanyInfoActivity with the coupon and the type ids
 * split from its TypeId. Any other coupon only shows a toast. The ids go into the fragment's
 * couponIds list and the Intent into its intent field, and both are overwritten on each tap.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.alnevex.nutil.base.callback.ItemClickListener;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.rent.lovecar.http.model.coupon.CouponModel;
import com.alnevex.rent.lovecar.ui.BeSpeakRepairActivity;
import com.alnevex.rent.lovecar.ui.CompanyInfoActivity;

class CouponAllCallback
  implements ItemClickListener
{
  final CouponAllFragment fragment;

  CouponAllCallback(CouponAllFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(int position, Object item)
  {
    openCoupon(position, (CouponModel)item);
  }

  @Override
  public void onItemLongClick(int position, Object item)
  {
    // A long press goes to onCouponSelected, whose body is empty, so it has no effect.
    onCouponSelected(position, (CouponModel)item);
  }

  public void onCouponSelected(int position, CouponModel coupon) {}

  public void openCoupon(int position, CouponModel coupon)
  {
    int index = 0;
    // couponIds is reused across taps, so it is emptied first; otherwise ids from the previous
    // coupon would be sent too.
    if ((this.fragment.couponIds != null) && (this.fragment.couponIds.size() > 0)) {
      this.fragment.couponIds.clear();
    }
    // Only IsExpired 0 together with Status 2 opens a screen; every other combination ends at the
    // toast.
    if ((coupon.IsExpired == 0) && (coupon.Status == 2))
    {
      if (AppUtils.isEmpty(coupon.FP_EnterpriseId))
      {
        this.fragment.intent = new Intent();
        this.fragment.intent.setClass(this.fragment.getActivity(), BeSpeakRepairActivity.class);
      }
      else
      {
        this.fragment.intent = new Intent();
        this.fragment.intent.setClass(this.fragment.getActivity(), CompanyInfoActivity.class);
        this.fragment.intent.putExtra("EnterpriseId", coupon.FP_EnterpriseId);
      }
      if (coupon.LeiBie == 1)
      {
        this.fragment.intent.putExtra("FromMainTain", "FromMainTain");
        // For example, TypeId "3,7" puts "3" and "7" into couponIds; when LeiBie is not 1 the
        // emptied list is still attached below.
        String[] typeIds = coupon.TypeId.split(",");
        for (; index < typeIds.length; index++) {
          this.fragment.couponIds.add(typeIds[index]);
        }
      }
      // The extra key follows the same enterprise test as the target: typeIdChoosedList for the
      // repair screen, typeIdList for the company screen.
      if (AppUtils.isEmpty(coupon.FP_EnterpriseId)) {
        this.fragment.intent.putStringArrayListExtra("typeIdChoosedList", this.fragment.couponIds);
      } else {
        this.fragment.intent.putStringArrayListExtra("typeIdList", this.fragment.couponIds);
      }
      this.fragment.intent.putExtra("CouponInfo", coupon);
      this.fragment.startActivity(this.fragment.intent);
    }
    else
    {
      Toast.makeText(this.fragment.getActivity(), "该券已使用或过期或作废", Toast.LENGTH_SHORT).show();
    }
  }
}
