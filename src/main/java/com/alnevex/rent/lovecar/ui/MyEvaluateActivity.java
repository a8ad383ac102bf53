/*
 * Shows the signed-in user's own ratings and comments in a pull-to-refresh list, fetched one page
 * at a time from the order service. onCreate sets up the custom title bar and attaches back,
 * pull-down and pull-up handlers, each given this activity. onResume resets paging and calls
 * loadComments, which builds the request and hands the reply to EvaluateListCallback. The paging
 * position sits in the public PageIndex, PageSize and TotalRecord fields, next to the comments
 * list that those helper objects can reach.
 */
package com.alnevex.rent.lovecar.ui;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.pulluprefash.ListHeaderView;
import com.alnevex.nutil.control.pulluprefash.PullToRefreshListView;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.MyEvaluateAdapter;
import com.alnevex.rent.lovecar.api.OrderApi;
import com.alnevex.rent.lovecar.http.model.order.MyScoreCommentModel;
import com.alnevex.rent.lovecar.http.model.order.ResponseMyScoreComments;
import com.alnevex.rent.lovecar.http.model.order.SendMyScoreCommentsModel;
import com.alnevex.rent.lovecar.session.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价页
 *
 */
public class MyEvaluateActivity extends BaseActivity {
    private TextView titleText;
    private GciTextView leftButton;
    PullToRefreshListView listView;
    MyEvaluateAdapter adapter;
    public int PageIndex = 1, PageSize = 6, TotalRecord = 0;
    ListHeaderView headerView = null;
    List<MyScoreCommentModel> comments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the window rejects it; the
        // title layout is installed afterwards with setFeatureInt.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_my_evaluate);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        initViews();
        bindListeners();
    }

    private void initViews() {
        titleText = (TextView) n(R.id.custom_txt_title);
        leftButton = (GciTextView) n(R.id.custom_title_left);
        listView = (PullToRefreshListView) n(R.id.lv_my_evaluate);
        adapter = new MyEvaluateAdapter(listView, this);
        titleText.setText("我的评价");
        titleText.setTextColor(getResources().getColor(R.color.white));
        leftButton.setText(getResources().getString(R.string.Left));
    }

    private void bindListeners() {
        leftButton.setOnClickListener(new EvaluateBackListener(this));
        listView.setOnPullDownUpdateTask(new EvaluateRefreshListener(this));
        listView.setOnPullUpUpdateTask(new EvaluateLoadMoreListener(this));
    }


    /**
     * Package-private and final, so helper classes in this package that hold the activity can
     * trigger a reload with the current page values; the user id and session key come from the
     * stored login response.
     */
    final void loadComments() {
        SendMyScoreCommentsModel body = new SendMyScoreCommentsModel();
        body.Source = 0;
        body.AppVer = AppUtils.getVersionName(this);
        body.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        body.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        body.PageIndex = PageIndex;
        body.PageSize = PageSize;
        OrderApi.getInstance().httptask("MyScoreComments", body, this, new EvaluateListCallback(this, ResponseMyScoreComments.class), "");
    }

    @Override
    protected void onResume() {
        // Both values are reset, so every return to the screen asks for page 1 of 6 entries, the
        // first six ratings, however far the list had been paged.
        PageIndex = 1;
        PageSize = 6;
        loadComments();
        super.onResume();
    }
}
