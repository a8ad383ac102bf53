/*
 * Lets the user rate an order on several score items and add a text comment. onCreate reads the
 * order number from the intent, builds the views, attaches back and submit handlers and at once
 * requests the score items, whose reply goes to ScoreItemsCallback through a reflected generic
 * Type. Submitting sends the order number, the comment text and the shared scores list through
 * OrderApi. The list is public and also returned by getScores, so the adapter and callbacks built
 * with this activity can reach it.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.OrderCommentAdapter;
import com.alnevex.rent.lovecar.api.OrderApi;
import com.alnevex.rent.lovecar.http.model.order.ScoreCommentModel;
import com.alnevex.rent.lovecar.http.model.order.SendScoreCommentModel;
import com.alnevex.rent.lovecar.session.LoginManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/***
 *  订单评论
 */
public class OrderCommentActivity extends BaseActivity {
    private TextView titleText;
    private GciTextView leftButton;
    private ListView listView;
    OrderCommentAdapter adapter;
    private EditText commentEdit;
    private Button submitButton;
    public List<ScoreCommentModel> scores = new ArrayList<>();
    private String OrderNO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_order_comment);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        // The order number is read before anything else, so it is in place for any later submit.
        parseIntent(getIntent());
        initViews();
        bindListeners();
        loadScoreItems();
    }

    private void parseIntent(Intent intent) {
        if (intent != null) {
            // getStringExtra returns null when the extra is missing, and that null is later sent
            // unchanged as OrderNO.
            OrderNO = intent.getStringExtra("OrderNO");
        }
    }

    private void initViews() {
        titleText = (TextView) n(R.id.custom_txt_title);
        leftButton = (GciTextView) n(R.id.custom_title_left);
        listView = (ListView) n(R.id.lv_comment_score);
        adapter = new OrderCommentAdapter(listView, this);
        commentEdit = (EditText) n(R.id.et_comment);
        submitButton = (Button) n(R.id.btn_comment);
        titleText.setText("评论");
        titleText.setTextColor(getResources().getColor(R.color.white));
        leftButton.setText(getResources().getString(R.string.Left));
    }

    private void bindListeners() {
        leftButton.setOnClickListener(new CommentBackListener(this));
        submitButton.setOnClickListener(new CommentSubmitListener(this));
    }

    private void loadScoreItems() {
        SendScoreCommentModel body = new SendScoreCommentModel();
        body.Source = 0;
        body.AppVer = AppUtils.getVersionName(this);
        // A type token supplies the full generic response type, since a plain Class object cannot
        // carry type arguments at runtime.
        ScoreItemTypeToken tk = new ScoreItemTypeToken(this);
        Type type = tk.getType();
        OrderApi.getInstance().httptask("ScoreItems", body, this, new ScoreItemsCallback(this, type), "");
    }

    /**
     * Reads the comment text and scores at the moment of submission; the scores list object itself
     * goes into the request, and the user id and session key come from the stored login.
     */
    final void submitComment() {
        SendScoreCommentModel body = new SendScoreCommentModel();
        body.Source = 0;
        body.AppVer = AppUtils.getVersionName(this);
        body.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        body.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        body.OrderNO = OrderNO;
        body.CommentText = commentEdit.getText().toString();
        body.Scores = scores;
        // The reply is parsed only as Object, so no specific response model is mapped.
        OrderApi.getInstance().httptask("ScoreComment", body, this, new CommentSubmitCallback(this, Object.class), "");
    }

    public List<ScoreCommentModel> getScores() {
        return scores;
    }
}
