/*
 * Handles one page of unconfirmed orders for OrderConfirmFragment. It records the total count,
 * puts the page's items on the fragment and posts an OrderConfirmUpdateTask, which replaces or
 * appends them depending on PageIndex. A server error shows its message as a toast, then rolls
 * back the page the same way a cancelled timeout does.
 */
package com.alnevex.rent.lovecar.fragment;

import android.app.Activity;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.order.ResponseUnConfirmOrders;

class OrderConfirmCallback extends HttpCallback {
    final OrderConfirmFragment fragment;

    OrderConfirmCallback(OrderConfirmFragment fragment, Class type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void res(Object response, Object holder) {
        handleUnConfirmOrders((ResponseUnConfirmOrders) response, holder);
    }

    public void handleUnConfirmOrders(ResponseUnConfirmOrders orders, Object holder) {
        // A null reply returns early, leaving the list, TotalRecord and any open header as they
        // are.
        if (orders == null) {
            return;
        }
        // TotalRecord sets the page limit the load-more listener checks before asking for another
        // page.
        fragment.TotalRecord = orders.TotalRecord;
        // The previous page's list is emptied before the field points at the new Items, so
        // fragment.orders holds only this page when the update task reads it.
        if (fragment.orders != null && !fragment.orders.isEmpty()) {
            fragment.orders.clear();
        }
        fragment.orders = orders.Items;
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new OrderConfirmUpdateTask(this));
        }
    }

    @Override
    public void onBillError(int returnCode, String errorMessage, Object holder) {
        DialogManager.getInstance().showToast(errorMessage, (BaseActivity) fragment.getActivity());
        OnTimeOutComfireCancel();
    }

    /**
     * 取消 after 请求超时 ends the load like a refusal: the open header closes, and the next
     * load-more asks for the failed page again.
     */
    @Override
    public void OnTimeOutComfireCancel() {
        // PageIndex never drops below 1. A failed page 3 goes back to 2, so the next load-more
        // increments it to 3 again; a failed page 1 stays at 1.
        if (fragment.PageIndex > 1) {
            fragment.PageIndex--;
        }
        fragment.listView.finishRefreshLater(fragment.headerView);
    }
}
