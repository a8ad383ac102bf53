/*
 * Lets a logged-in user type feedback or a complaint and submit it through the user API. onCreate
 * installs the custom title bar, finds the views, and hooks the back and submit buttons to
 * listener classes built with this activity; submitAdvise builds and sends the request.
 */
package com.alnevex.rent.lovecar.ui;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.api.UserApi;
import com.alnevex.rent.lovecar.http.model.user.SendAdviseModel;
import com.alnevex.rent.lovecar.session.LoginManager;

public class ComplainSuggestActivity extends BaseActivity {
    private TextView titleText;
    private GciTextView backButton;
    /**
     * Package-private, so classes in the same package can read the typed text.
     */
    EditText contentInput;
    private Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_complain_suggest);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        initViews();
        bindListeners();
    }

    private void initViews() {
        titleText=findView(R.id.custom_txt_title);
        backButton=findView(R.id.custom_title_left);
        contentInput=findView(R.id.et_complain_suggest);
        submitButton=findView(R.id.btn_complain_suggest);

        // Title reads as feedback and complaint suggestions.
        titleText.setText("意见反馈及投诉建议");
        titleText.setTextColor(getResources().getColor(R.color.white));
        backButton.setText(getResources().getString(R.string.Left));

    }

    private void bindListeners() {
        backButton.setOnClickListener(new ComplainBackListener(this));
        submitButton.setOnClickListener(new ComplainSubmitListener(this));
    }

    /**
     * Sends the given text with the current login's user id and session key and advise type 0; no
     * Source or AppVer is set. ComplainSubmitCallback, built with this activity, handles the
     * reply.
     */
    final void submitAdvise(String adviseContent) {
        SendAdviseModel model=new SendAdviseModel();
        model.UserId= LoginManager.getInstance().getLoginResponse().UserId;
        model.SessionKey=LoginManager.getInstance().getLoginResponse().SessionKey;
        model.AdviseContent=adviseContent;
        model.AdviseType=0;

        UserApi.getInstance().httptask("Advise", model,this,new ComplainSubmitCallback(this,Object.class),"");
    }

}
