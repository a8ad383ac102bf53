/*
 * Shows an order's first comment and its time, and lets the user post a follow-up comment.
 * onCreate finds the views, fills the first comment and OrderNO from the launch intent, then binds
 * the back and submit buttons to listener objects that receive this activity. submitComment sends
 * AppendComment through OrderApi with the logged-in user's id and session key, the stored OrderNO
 * and the edit box text, and AddEvaluateCallback handles the reply.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.api.OrderApi;
import com.alnevex.rent.lovecar.http.model.order.SendAppendCommentModel;
import com.alnevex.rent.lovecar.session.LoginManager;

/**
 * 追评
 *
 */
public class AddEvaluateActivity extends BaseActivity {

    private TextView titleText;
    private GciTextView leftButton;
    private TextView firstCommentTimeText;
    private TextView firstCommentText;
    /**
     * Package-private, unlike the other views, so other classes in this package can read the typed
     * comment.
     */
    EditText commentEdit;
    private Button submitButton;
    /**
     * Read once from the launch intent and sent unchanged with the follow-up.
     */
    private String OrderNO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_add_evaluate);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        initViews();
        // Runs after initViews because it writes into the text views found there.
        loadIntentData(getIntent());
        bindListeners();
    }

    private void initViews() {
        titleText = findView(R.id.custom_txt_title);
        leftButton = findView(R.id.custom_title_left);
        firstCommentTimeText = findView(R.id.tv_first_comment_time);
        firstCommentText = findView(R.id.tv_first_comment);
        commentEdit = findView(R.id.et_evaluate_content);
        submitButton = findView(R.id.btn_add_evaluate);

        titleText.setText("追评");
        titleText.setTextColor(getResources().getColor(R.color.white));
        leftButton.setText(getResources().getString(R.string.Left));
    }

    private void loadIntentData(Intent data) {
        if(data != null) {
            String firstComment = data.getStringExtra("FirstComment");
            String firstCommentTime = data.getStringExtra("FirstCommentTime");
            OrderNO = data.getStringExtra("OrderNO");

            // A time longer than 11 characters gets a space in place of the character at index 10,
            // e.g. "aaaaaaaaaaXbb" becomes "aaaaaaaaaa bb". A value of 11 characters or fewer
            // leaves the time view as the layout set it.
            if (firstCommentTime.length() > 11) {
                String part1 = firstCommentTime.substring(0, 10);
                String part2 = firstCommentTime.substring(11, firstCommentTime.length());
                String comment_time = part1 + " " +part2;
                firstCommentTimeText.setText(""+comment_time);
            }

            // The first comment is shown with a leading run of spaces as an indent.
            firstCommentText.setText("          " + firstComment);
        }
    }

    private void bindListeners() {
        //返回
        leftButton.setOnClickListener(new AddEvaluateBackListener(this));

        //保存
        submitButton.setOnClickListener(new AddEvaluateSubmitListener(this));
    }

    final void submitComment() {
        SendAppendCommentModel requestModel = new SendAppendCommentModel();
        requestModel.Source = 0;
        requestModel.AppVer = AppUtils.getVersionName(this);
        // The user id and session key come from LoginManager's current login response when the
        // request is built.
        requestModel.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        requestModel.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        requestModel.OrderNO = OrderNO;
        // Sent exactly as typed, without trimming; AddEvaluateSubmitListener refuses only "".
        requestModel.CommentText = commentEdit.getText().toString();
        OrderApi.getInstance().httptask("AppendComment", requestModel, this, new AddEvaluateCallback(this, Object.class), "");
    }

}
