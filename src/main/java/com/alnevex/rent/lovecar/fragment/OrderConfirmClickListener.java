/*
 * Validates the order form and, when it passes, opens the order confirmation screen with
 * everything chosen. It reads the enterprise from the host CompanyInfoActivity, the fault text,
 * and the checked child projects from the service adapter. The vehicle, time, coupon and report
 * state come from fields that the other listeners and tasks filled earlier. The checks run in a
 * fixed order and stop at the first failure with a toast.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alnevex.rent.lovecar.http.model.enterprise.ResponseEnterpriseChildProjectTypes;
import com.alnevex.rent.lovecar.ui.CompanyInfoActivity;
import com.alnevex.rent.lovecar.ui.OrderConfirmActivity;

import java.util.List;

class OrderConfirmClickListener implements android.view.View.OnClickListener
{
    final OrderInfoFragment fragment;
    
    OrderConfirmClickListener(OrderInfoFragment f)
    {
        fragment = f;
    }
    
    @Override
    public void onClick(View v)
    {
        // The host activity must be a CompanyInfoActivity; any other host throws
        // ClassCastException here.
        fragment.enterprise = ((CompanyInfoActivity)fragment.getActivity()).getEnterprise();
        fragment.FaultInfo = "" + fragment.faultEdit.getText().toString();

        // Both lists are cleared and refilled together, so the name at each index matches the id
        // at the same index.
        if (fragment.selectedProjects != null && fragment.selectedProjects.size() > 0)
            fragment.selectedProjects.clear();
        if (fragment.selectedItems != null && fragment.selectedItems.size() > 0)
            fragment.selectedItems.clear();

        List<ResponseEnterpriseChildProjectTypes> items = fragment.serviceAdapter.getItems();

        for (ResponseEnterpriseChildProjectTypes item : items)
        {
            if (item.isSelect)
            {
                fragment.selectedProjects.add(item.TypeId + "");
                fragment.selectedItems.add(item.TypeName + "");
            }
        }

        // The checks run projects first, then vehicle, then time; with no vehicle and no time, for
        // example, only the vehicle toast appears.
        if (fragment.projectType != null && fragment.selectedProjects.size() == 0)
        {
            Toast.makeText(fragment.getActivity(), "请选择养护子项目", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!fragment.vehicleChosen)
        {
            Toast.makeText(fragment.getActivity(), "请先返回设置默认车辆", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!fragment.timeChosen)
        {
            Toast.makeText(fragment.getActivity(), "请选择预约时间", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), OrderConfirmActivity.class);
        intent.putExtra("EnterpriseId", fragment.enterprise.EnterpriseId);
        intent.putExtra("EnterpriseName", fragment.enterprise.EnterpriseName);
        intent.putExtra("Address", fragment.enterprise.Address);
        intent.putExtra("Contact", fragment.enterprise.Contact);
        intent.putExtra("BrandLogo", fragment.BrandLogo);
        intent.putExtra("VehicleNum", fragment.VehicleNum);
        intent.putExtra("VehicleType", fragment.VehicleType);
        intent.putExtra("appoint_time", fragment.appointTime);
        intent.putExtra("UserVehicleId", fragment.UserVehicleId);
        intent.putExtra("FromMainTain", fragment.projectType);
        intent.putExtra("FaultInfo", fragment.FaultInfo);
        // putStringArrayListExtra takes an ArrayList of String, which fixes the type of these four
        // fragment lists.
        intent.putStringArrayListExtra("childTypeIdList", fragment.selectedProjects);
        intent.putStringArrayListExtra("childTypeNameList", fragment.selectedItems);
        intent.putStringArrayListExtra("CouponNos", fragment.couponNos);
        intent.putStringArrayListExtra("CouponInfos", fragment.couponInfos);
        // The report flag toggled by CheckboxToggleListener is sent as a boolean.
        intent.putExtra("IsNeedReport", fragment.reportChosen);
        fragment.startActivity(intent);
    }
}
