/*
 * Casts the default-vehicle response to its type and posts it to the UI thread, where a task shows
 * it in the fragment; error responses are ignored.
 */
package com.alnevex.rent.lovecar.fragment;

import android.app.Activity;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.user.ResponseGetDefaultUserVehicle;

class DefaultVehicleCallback extends HttpCallback
{
    final OrderInfoFragment fragment;
    
    DefaultVehicleCallback(OrderInfoFragment f, Class clazz)
    {
        super(clazz);
        fragment = f;
    }
    
    @Override
    public void res(Object obj, Object reqTag)
    {
        // The cast holds only when the class passed to the constructor is
        // ResponseGetDefaultUserVehicle or a subclass of it.
        onVehicleLoaded((ResponseGetDefaultUserVehicle) obj, reqTag);
    }

    public void onVehicleLoaded(ResponseGetDefaultUserVehicle res, Object reqTag)
    {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new DefaultVehicleUiTask(this, res));
        }
    }

    @Override
    public void onBillError(int errCode, String errMsg, Object reqTag)
    {

    }
}
