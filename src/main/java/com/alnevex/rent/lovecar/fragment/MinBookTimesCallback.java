/*
 * Casts the booking-time response to its type and posts it to the UI thread, where a task fills
 * the fragment's time text; error responses are ignored.
 */
package com.alnevex.rent.lovecar.fragment;

import android.app.Activity;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.order.ResponseMinBookTimes;

class MinBookTimesCallback extends HttpCallback
{
    final OrderInfoFragment fragment;
    
    MinBookTimesCallback(OrderInfoFragment f, Class clazz)
    {
        super(clazz);
        fragment = f;
    }

    @Override
    public void res(Object obj, Object reqTag)
    {
        onMinBookTimesLoaded((ResponseMinBookTimes) obj, reqTag);
    }

    public void onMinBookTimesLoaded(ResponseMinBookTimes res, Object reqTag)
    {
        Activity activity = fragment.getActivity();
        // A fragment detached from its activity gets no update, so timeChosen keeps its earlier
        // value.
        if (activity != null) {
            activity.runOnUiThread(new MinBookTimesUiTask(this, res));
        }
    }

    @Override
    public void onBillError(int errCode, String errMsg, Object reqTag)
    {

    }
}
