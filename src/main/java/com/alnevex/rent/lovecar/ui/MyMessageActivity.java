/*
 * Lists the user's messages in a pull-to-refresh view, requesting them one page at a time from the
 * message service. onCreate wires the views and the back, pull-down and pull-up handlers. Each
 * start resets to the first page and calls loadMessages, whose reply goes to MessageListCallback
 * together with this activity. The paging counters and the messages list are package-visible
 * fields, so those same-package helpers can read and change them between requests.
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
import com.alnevex.rent.lovecar.adapter.MyMessageAdapter;
import com.alnevex.rent.lovecar.api.MsgApi;
import com.alnevex.rent.lovecar.http.model.msg.MsgModel;
import com.alnevex.rent.lovecar.http.model.msg.ResponseMyMsgs;
import com.alnevex.rent.lovecar.http.model.msg.SendMyMsgsModel;
import com.alnevex.rent.lovecar.session.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/***
 *  我的消息
 */
public class MyMessageActivity extends BaseActivity {
    private TextView titleText;
    private GciTextView leftButton;
    PullToRefreshListView listView;
    MyMessageAdapter adapter;
    ListHeaderView headerView = null;
    /**
     * Paging starts at page 1 with ten messages per page; unlike the evaluation screen, PageSize
     * is not reset on start, so a changed size persists across returns.
     */
    int PageIndex = 1, PageSize = 10, TotalRecord = 0;
    List<MsgModel> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_my_message);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        initViews();
        bindListeners();
    }

    private void initViews() {
        titleText = (TextView) n(R.id.custom_txt_title);
        leftButton = (GciTextView) n(R.id.custom_title_left);
        listView = (PullToRefreshListView) n(R.id.lv_msg);
        adapter = new MyMessageAdapter(listView, this);
        titleText.setText("我的消息");
        titleText.setTextColor(getResources().getColor(R.color.white));
        leftButton.setText(getResources().getString(R.string.Left));
    }

    private void bindListeners() {
        leftButton.setOnClickListener(new MessageBackListener(this));
        listView.setOnPullDownUpdateTask(new MessageRefreshListener(this));
        listView.setOnPullUpUpdateTask(new MessageLoadMoreListener(this));
    }

    /**
     * Identifies the user only by the id kept in AppPreferences, with no session key, and sends
     * PageIndex and PageSize as they stand, so callers set the page before calling.
     */
    final void loadMessages() {
        SendMyMsgsModel body = new SendMyMsgsModel();
        body.Source = 0;
        body.AppVer = AppUtils.getVersionName(this);
        body.UserId = AppPreferences.getInstance(getApplicationContext()).getUserId();
        body.PageIndex = PageIndex;
        body.PageSize = PageSize;
        MsgApi.getInstance().httptask("MyMsgs", body, this, new MessageListCallback(this, ResponseMyMsgs.class), "");
    }

    /**
     * Runs on every start, including returns from another screen: page 1 is loaded again, so the list
     * is replaced rather than a later page appended twice.
     */
    @Override
    protected void onStart() {
        PageIndex = 1;
        loadMessages();
        super.onStart();
    }
}
