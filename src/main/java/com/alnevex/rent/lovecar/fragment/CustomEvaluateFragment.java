/*
 * Lists score comments for one enterprise, five per page from the "EnterpriseScoreComments"
 * endpoint, in a pull-to-refresh list. The enterprise id is read from the hosting
 * CompanyInfoActivity, so the fragment only works inside that activity. onActivityCreated sends
 * the first request and then attaches the pull-down and pull-up listeners, which hold this
 * fragment and can adjust the paging fields before loading again. There is no onResume override,
 * so returning to the screen does not reload.
 */
package com.alnevex.rent.lovecar.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.PullToRefreshListView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.ScoreCommentsAdapter;
import com.alnevex.rent.lovecar.api.OrderApi;
import com.alnevex.rent.lovecar.http.model.order.EnterpriseScoreCommentsModel;
import com.alnevex.rent.lovecar.http.model.order.ResponseEnterpriseScoreComments;
import com.alnevex.rent.lovecar.http.model.order.SendEnterpriseScoreCommentsModel;
import com.alnevex.rent.lovecar.ui.CompanyInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomEvaluateFragment extends Fragment {
    PullToRefreshListView listView;
    ListHeaderView headerView = null;
    ScoreCommentsAdapter adapter = null;
    /**
     * Package-private, so the listener and callback classes in this package can read and set it
     * directly.
     */
    int PageIndex = 1;
    int PageSize = 5;
    int TotalRecord = 0;

    List<EnterpriseScoreCommentsModel> evaluations = new ArrayList<EnterpriseScoreCommentsModel>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_evaluate,container,false);
        listView = (PullToRefreshListView) view.findViewById(R.id.lv_evaluate);
        adapter = new ScoreCommentsAdapter(listView,getActivity());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page is requested before the pull listeners are attached; both steps need the
        // listView set in onCreateView.
        loadEvaluations();
        listView.setOnPullDownUpdateTask(new CustomEvaluateRefreshListener(this));
        listView.setOnPullUpUpdateTask(new CustomEvaluateLoadMoreListener(this));
    }

    final void loadEvaluations(){
        SendEnterpriseScoreCommentsModel commentsModel = new SendEnterpriseScoreCommentsModel();
        commentsModel.Source = 0;
        commentsModel.AppVer = AppUtils.getVersionName(getActivity());
        // The cast throws ClassCastException if the host is not a CompanyInfoActivity.
        commentsModel.EnterpriseId = ((CompanyInfoActivity) getActivity()).getEnterpriseId();
        commentsModel.PageIndex = PageIndex;
        commentsModel.PageSize = PageSize;
        // The same activity is also cast to BaseActivity, so CompanyInfoActivity has to be one for
        // both casts to succeed.
        OrderApi.getInstance().httptask("EnterpriseScoreComments", commentsModel,
                (BaseActivity) getActivity(), new CustomEvaluateHttpCallback(this, ResponseEnterpriseScoreComments.class), "");

    }
}
