/*
 * Handles an ongoing-orders page response by storing the total count and the page's items on the
 * fragment, then posting a UI task to show them. A server error toasts its message; that error and
 * a cancelled timeout both step the page index back and close the header.
 */
package com.alnevex.rent.lovecar.fragment;

import android.app.Activity;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.order.ResponseKeepingOrders;

class OnGoingOrdersCallback extends HttpCallback 
{
    final OrderOnGoingFragment fragment;
    
    OnGoingOrdersCallback(OrderOnGoingFragment f, Class clazz)
    {
        super(clazz);
        fragment = f;
    }

    @Override
    public void res(Object obj, Object reqTag)
    {
        onOrdersLoaded((ResponseKeepingOrders) obj, reqTag);
    }

    public void onOrdersLoaded(ResponseKeepingOrders res, Object reqTag)
    {
        if (res != null)
        {
            fragment.TotalRecord = res.TotalRecord;
            // The old list is emptied, and then the field points at res.Items, which the UI task
            // reads when it runs.
            if (fragment.orders != null && !fragment.orders.isEmpty())
                fragment.orders.clear();
            fragment.orders = res.Items;
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new OnGoingOrdersUiTask(this));
            }
        }
    }

    @Override
    public void onBillError(int errCode, String errMsg, Object reqTag)
    {
        DialogManager.getInstance().showToast(errMsg, (BaseActivity) fragment.getActivity());
        OnTimeOutComfireCancel();
    }

    /**
     * 取消 after 请求超时 ends the load like a refusal: the open header closes, and the next
     * load-more asks for the failed page again.
     */
    @Override
    public void OnTimeOutComfireCancel()
    {
        // Example: a failed page 3 returns PageIndex to 2, while a failed page 1 stays at 1, so
        // the index never drops below the first page.
        if (fragment.PageIndex > 1) {
            fragment.PageIndex--;
        }
        fragment.listView.finishRefreshLater(fragment.headerView);
    }
}
