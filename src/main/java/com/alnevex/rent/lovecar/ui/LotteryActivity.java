/*
 * Shows a prize turntable for a scanned lottery result. The prize text in the launching intent
 * sets how far the turntable will spin, and text that matches no known prize shows a message
 * dialog instead. onCreate must parse the intent before it builds the views, because initViews
 * reads the angle that parseIntent sets. The title back button and the pointer image each get a
 * listener object that is given this activity.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;

public class LotteryActivity extends BaseActivity {

    private RelativeLayout titleBar;
    private TextView titleText;
    private GciTextView titleLeft;

    String scanResult;
    String activityId;
    String employeeId;
    private ImageView turntable;
    private ImageView pointer;
    private RotateAnimation rotateAnimation;
    /**
     * Final spin angle in degrees. It stays 0 when the prize text matches none of the four known
     * values, and initViews treats 0 as no prize.
     */
    int rotateDegrees = 0;

    boolean running = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         //显示带返回按钮的标题栏
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_lottery);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        //解析intent
        parseIntent(getIntent());
        //初始化
        initViews();
        //添加监听器
        bindListeners();

    }

    private void parseIntent (Intent intent){

        if(intent != null){


            scanResult = intent.getStringExtra("ScanResult");
            activityId = intent.getStringExtra("ActivityID");
            employeeId = intent.getStringExtra("EmployeeID");

            // Each angle is eight full turns (8 × 360 = 2880) plus 0, 90, 180 or 270 degrees. The
            // four prizes therefore stop the turntable a quarter turn apart; for example, 2970 −
            // 2880 = 90.
            if ("免费保养".equals(scanResult)){
                rotateDegrees = 2880;
            }else if ("工时代金券".equals(scanResult)){
                rotateDegrees = 2970;
            }else if ("免费检测".equals(scanResult)){
                rotateDegrees = 3060;
            }else if ("洗车美容".equals(scanResult)){
                rotateDegrees = 3150;
            }

        }
    }

    private void initViews (){

        titleBar = (RelativeLayout) findView(R.id.layout_title_bar);
        titleText = (TextView) findView(R.id.custom_txt_title);
        titleLeft = (GciTextView) findView(R.id.custom_title_left);
        turntable = (ImageView) findView(R.id.iv_turntable);
        pointer = (ImageView) findView(R.id.iv_pointer);

        titleBar.setBackgroundColor(getResources().getColor(R.color.lottery_title));
        titleText.setText("爱车抽奖活动");
        titleText.setTextColor(getResources().getColor(R.color.white));
        titleLeft.setText(getResources().getString(R.string.Left));

        // Any positive angle means a prize matched. Zero falls through to the dialog.
        if (rotateDegrees > 0) {

            rotateAnimation = new RotateAnimation(0, rotateDegrees, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);//根据相对自己的50%来转
            rotateAnimation.setDuration(8000);//持续时间
            rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());//在开始与结束的地方速率改变的比较慢，在中间的时候加速

            rotateAnimation.setFillAfter(true);//图片停止在这里

            //设置监听事件
            rotateAnimation.setAnimationListener(new LotteryAnimationListener(LotteryActivity.this));

            // Any earlier animation is cleared before the new one is attached. setAnimation only
            // attaches the animation; nothing here calls start.
            turntable.clearAnimation();
            turntable.setAnimation(rotateAnimation);
        }else {//没有奖品
            // The dialog body is the scanned text itself, so the user sees exactly what was read.
            DialogManager.getInstance().showMessage("提示","" + scanResult,
                    true, new LotteryDialogCallback(LotteryActivity.this), LotteryActivity.this, "确定");
        }

    }
    private void bindListeners(){

        titleLeft.setOnClickListener(new LotteryCloseListener(LotteryActivity.this));
        pointer.setOnClickListener(new LotteryDrawListener(LotteryActivity.this));
    }


}
