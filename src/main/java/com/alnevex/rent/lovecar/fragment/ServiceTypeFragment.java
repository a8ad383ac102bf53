/*
 * Offers two choices, repair and maintenance, each a text view with its own click listener built
 * with this fragment. When a screen it started returns data with result code 0, it tells
 * CompanyInfoActivity the selection came from this screen and switches that activity to tab 0.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.ui.CompanyInfoActivity;

/**
 * 找专业公司
 */
public class ServiceTypeFragment extends Fragment {

    private GciTextView repairText;

    private GciTextView maintainText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_type, container, false);

        repairText = (GciTextView) view.findViewById(R.id.tv_bespeak_repair);
        maintainText = (GciTextView) view.findViewById(R.id.tv_bespeak_maintain);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        repairText.setOnClickListener(new ServiceTypeCompanyClickListener(this));
        maintainText.setOnClickListener(new BeSpeakClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //控件点击返回
        if(data != null){
            switch (resultCode){
                //服务大类页面
                case 0:
                    ((CompanyInfoActivity)getActivity()).setSelectedType("FromServiceType");
                    ((CompanyInfoActivity)getActivity()).showTab(0);
                    break;
            }
        }

    }
}
