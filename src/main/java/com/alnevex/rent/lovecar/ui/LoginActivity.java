/*
 * Login screen. onCreate installs the custom title bar, finds the phone and password inputs, the
 * forgot-password and register links and the login button, and underlines both links. It then
 * wires each clickable view to a listener class built with this activity. The two inputs are
 * package-private, so classes in the same package can read them.
 */
package com.alnevex.rent.lovecar.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;

public class LoginActivity extends BaseActivity {

    private TextView titleText;
    private GciTextView backButton;
    private TextView forgetPwdLink;
    private TextView registerLink;
    private Button loginButton;
    EditText phoneInput;
    EditText pwdInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_login);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        initViews();
        bindListeners();
    }

    private void initViews() {
        titleText=findView(R.id.custom_txt_title);
        backButton=findView(R.id.custom_title_left);
        forgetPwdLink=findView(R.id.tv_login_forget_pwd);
        registerLink=findView(R.id.tv_login_register);
        loginButton=findView(R.id.btn_login);
        phoneInput=findView(R.id.et_login_phone_num);
        pwdInput=findView(R.id.et_login_pwd);
        // The back button text and title color are not set here, unlike the other screens.
        titleText.setText("登录");
        //带下划线的文字
        forgetPwdLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // setFlags replaces every paint flag, anti-aliasing included, so anti-aliasing is switched
        // back on right after each call.
        forgetPwdLink.getPaint().setAntiAlias(true);
        registerLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        registerLink.getPaint().setAntiAlias(true);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new LoginCloseListener(this));
        forgetPwdLink.setOnClickListener(new LoginForgetPwdListener(this));
        registerLink.setOnClickListener(new LoginRegisterListener(this));
        loginButton.setOnClickListener(new LoginSubmitListener(this));

    }
}
