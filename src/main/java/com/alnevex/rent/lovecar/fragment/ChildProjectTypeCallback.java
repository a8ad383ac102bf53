/*
 * Receives the enterprise's child project types as a list and hands them to a UI-thread task that
 * fills the fragment's service adapter; error responses are ignored.
 */
package com.alnevex.rent.lovecar.fragment;

import android.app.Activity;
import com.alnevex.nutil.http.ListHttpCallback;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseEnterpriseChildProjectTypes;

import java.lang.reflect.Type;
import java.util.List;

class ChildProjectTypeCallback extends ListHttpCallback<ResponseEnterpriseChildProjectTypes>
{
    final OrderInfoFragment fragment;
    
    ChildProjectTypeCallback(OrderInfoFragment f, Type type)
    {
        super(type);
        fragment = f;
    }

    @Override
    public void onItems(List<ResponseEnterpriseChildProjectTypes> items, Object reqTag)
    {
        Activity activity = fragment.getActivity();
        // If the fragment is no longer attached, getActivity returns null and the items are
        // dropped rather than posted.
        if (activity != null) {
            activity.runOnUiThread(new ChildProjectTypeUiTask(this, items));
        }
    }

    @Override
    public void onBillError(int errCode, String errMsg, Object reqTag)
    {

    }
}
