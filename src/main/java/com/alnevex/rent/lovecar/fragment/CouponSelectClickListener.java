/*
 * Collects the checked child projects from the service adapter and opens the coupon picker,
 * passing them along with the enterprise, the project type and the coupon numbers already chosen,
 * then waits for its result.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alnevex.rent.lovecar.http.model.enterprise.ResponseEnterpriseChildProjectTypes;
import com.alnevex.rent.lovecar.ui.SelectCouponActivity;

import java.util.List;

class CouponSelectClickListener implements android.view.View.OnClickListener
{
    final OrderInfoFragment fragment;
    
    CouponSelectClickListener(OrderInfoFragment f)
    {
        fragment = f;
    }
    
    @Override
    public void onClick(View v)
    {
        // The list is rebuilt on each click, so projects unchecked since an earlier click do not
        // linger.
        if (fragment.selectedProjects != null && fragment.selectedProjects.size() > 0)
            fragment.selectedProjects.clear();

        List<ResponseEnterpriseChildProjectTypes> items = fragment.serviceAdapter.getItems();

        for (ResponseEnterpriseChildProjectTypes item : items)
        {
            if (item.isSelect)
                fragment.selectedProjects.add(item.TypeId + "");
        }

        // Child projects are required only when a project type is set; with a null projectType the
        // picker opens even with nothing checked.
        if (fragment.projectType != null && fragment.selectedProjects.size() == 0)
        {
            Toast.makeText(fragment.getActivity(), "请选择养护子项目", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), SelectCouponActivity.class);
        intent.putExtra("EnterpriseId", fragment.enterpriseId);
        intent.putExtra("childTypeIdList", fragment.selectedProjects);
        intent.putExtra("FromMainTain", fragment.projectType);
        intent.putExtra("CouponNosSelected", fragment.couponNos);

        // Request code 2 marks the coupon result for the fragment.
        fragment.startActivityForResult(intent, 2);
    }
}
