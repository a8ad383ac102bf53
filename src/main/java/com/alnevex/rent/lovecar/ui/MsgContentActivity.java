/*
 * Displays one pushed message that arrives in the launching intent as a serialized MsgModel,
 * showing its push time and body under a fixed title. initViews must run before parseIntent,
 * because parseIntent writes into the text views that initViews looks up.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.msg.MsgModel;

public class MsgContentActivity extends BaseActivity {

    private TextView titleText,pushTimeText,contentText;
    private GciTextView titleLeft;
    /**
     * Starts as an empty model and is replaced by whatever the intent carries.
     */
    private MsgModel msgModel = new MsgModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示带返回按钮的标题栏
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_msg_content);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        //初始化
        initViews();
        //解析intent
        parseIntent(getIntent());
        //添加监听器
        bindListeners();
    }

    private void initViews (){

        titleText = (TextView) findView(R.id.custom_txt_title);
        titleLeft = (GciTextView) findView(R.id.custom_title_left);
        pushTimeText = (TextView) findView(R.id.tv_msg_time);
        contentText = (TextView) findView(R.id.tv_msg_content);

        titleText.setText("消息内容");
        titleText.setTextColor(getResources().getColor(R.color.white));
        titleLeft.setText(getResources().getString(R.string.Left));
    }
    private void parseIntent (Intent intent){

        if(intent != null){

            msgModel = (MsgModel) intent.getSerializableExtra("MsgModel");
            //处理时间格式
            if(msgModel.PushTime.length()>11){

                String pushTime = msgModel.PushTime;
                String date = pushTime.substring(0,10);
                String time = pushTime.substring(11);
                pushTimeText.setText("通知时间：" + date + " " + time);

            }
            // The leading spaces indent the first line of the body.
            contentText.setText("         " + msgModel.MsgContent);

        }
    }
    private void bindListeners (){
        titleLeft.setOnClickListener(new MsgCloseListener(MsgContentActivity.this));
    }
}
