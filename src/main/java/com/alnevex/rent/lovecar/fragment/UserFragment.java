/*
 * Builds the user tab: it inflates fragment_user, shows the account phone from LoginManager's
 * stored login response, and gives every row a click listener class that receives this fragment.
 * Three requests feed the screen. User info loads when the activity is created and again when a
 * child screen returns result code 0 with data. Unread-message and usable-coupon counts reload on
 * every onResume. Each request gets a callback built with this fragment and a response class. View
 * fields without private, such as nickName, sex, personPic, messageCountText and couponCountText,
 * are reachable from same-package classes. EventBus registration in onActivityCreated is paired
 * with unregistration in onDestroy.
 */
package com.alnevex.rent.lovecar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.image.ImageLoadingView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.api.CouponApi;
import com.alnevex.rent.lovecar.api.MsgApi;
import com.alnevex.rent.lovecar.api.UserApi;
import com.alnevex.rent.lovecar.http.model.coupon.ResponseMyCanUseCouponCount;
import com.alnevex.rent.lovecar.http.model.coupon.SendMyCanUseCouponCountModel;
import com.alnevex.rent.lovecar.http.model.msg.ResponseUnReadCount;
import com.alnevex.rent.lovecar.http.model.msg.SendUnReadCountModel;
import com.alnevex.rent.lovecar.http.model.user.ResponseUserInfo;
import com.alnevex.rent.lovecar.http.model.user.SendUserInfoModel;
import com.alnevex.rent.lovecar.session.LoginManager;
import com.alnevex.rent.lovecar.utils.IconFontManager;

import org.simple.eventbus.EventBus;

/**
 * 定义用户主界面
 */
public class UserFragment extends Fragment {
    // title
    private TextView titleText;
    // left btn
    private RelativeLayout leftButton;
    // right text
    private TextView rightText;

    /**
     * Displays an icon-font glyph; initViews gives it the typeface from IconFontManager.
     */
    private TextView userRightText;
    // 账号
    private TextView userName;
    // 昵称
    TextView nickName;
    /**
     * Like nickName and personPic, this field is package-private, so same-package classes such as
     * the request callbacks can reach it.
     */
    TextView sex;
    // 个人头像
    ImageLoadingView personPic;
    // 个人信息Layout
    private RelativeLayout personInfoLayout;
    // 查看行车档案Layout
    private RelativeLayout checkFileLayout;
    // 我的收藏Layout
    private RelativeLayout collectLayout;
    // 我的评论Layout
    private RelativeLayout commentLayout;
    // 我的消息Layout
    private RelativeLayout messageLayout;
    // 未读消息数量
    TextView messageCountText;
    // 我的优惠券Layout
    private RelativeLayout couponLayout;
    /**
     * This class only looks the view up in initViews; being package-private, it is open to the
     * coupon-count callback in the same package.
     */
    TextView couponCountText;
    //客户投诉
    private RelativeLayout complainLayout;
    // 更多
    private RelativeLayout moreLayout;
    // 安全退出
    private RelativeLayout quitLayout;

    /**
     * Dialog labels in order: 确定 (confirm) then 取消 (cancel), package-private for same-package
     * listeners.
     */
    String[] dialogButtons = {"确定", "取消"};

    /**
     * Starts as an empty object rather than null, so code reading it before the UserInfo response
     * arrives still gets an instance.
     */
    ResponseUserInfo userInfo = new ResponseUserInfo();


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_user, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so every view found in initViews exists
        // before the listeners are attached and the request is sent.
        loadUserInfo();
        setClickListeners();
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    private void initViews(View rootView) {
        // title
        titleText = (TextView) rootView.findViewById(R.id.custom_txt_title);
         userRightText = (TextView) rootView.findViewById(R.id.tv_user_right);
        // The icon typeface needs a context from getActivity(), which is available because
        // onCreateView runs only while the fragment is attached.
        userRightText.setTypeface(IconFontManager.getIconTypeface(getActivity()));
        // left
        leftButton = (RelativeLayout) rootView.findViewById(R.id.custom_btn_left);
        // right text
        rightText = (TextView) rootView.findViewById(R.id.custom_txt_right);

        // 个人头像
        personPic = (ImageLoadingView) rootView.findViewById(R.id.iv_user_person_pic);

        userName = (TextView) rootView.findViewById(R.id.tv_user_name);
        nickName = (TextView) rootView.findViewById(R.id.tv_user_nick_name);
        sex = (TextView) rootView.findViewById(R.id.tv_user_sex);
        // 个人信息Layout
        personInfoLayout = (RelativeLayout) rootView.findViewById(R.id.layout_user_personInfo);
        // 查看行车档案Layout
        checkFileLayout = (RelativeLayout) rootView.findViewById(R.id.layout_check_et_file);
        // 我的收藏Layout
        collectLayout = (RelativeLayout) rootView.findViewById(R.id.layout_user_collect);
        // 我的评论Layout
        commentLayout = (RelativeLayout) rootView.findViewById(R.id.layout_user_comment);

        // 消息Layout
        messageLayout = (RelativeLayout) rootView.findViewById(R.id.layout_user_message);
        // 我的优惠券Layout
        couponLayout = (RelativeLayout) rootView.findViewById(R.id.layout_user_coupon);
        //客户投诉Layout
        complainLayout = (RelativeLayout) rootView.findViewById(R.id.layout_user_complain);
        // 更多
        moreLayout = (RelativeLayout) rootView.findViewById(R.id.layout_user_more);
        // 安全退出
        quitLayout = (RelativeLayout) rootView.findViewById(R.id.layout_user_quit);

        messageCountText = (TextView) rootView.findViewById(R.id.tv_user_message_count);
        couponCountText = (TextView) rootView.findViewById(R.id.tv_user_coupon_count);

        titleText.setText("我的");
        leftButton.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        // Dereferences the stored login response, so a login must already be held by LoginManager
        // when this screen is built.
        userName.setText("账号：" + LoginManager.getInstance().getLoginResponse().Phone);
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        SendUserInfoModel sendModel = new SendUserInfoModel();
        // Source 0 and the app version name go with every request in this class; UserId and
        // SessionKey come from the stored login.
        sendModel.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        sendModel.Source = 0;
        sendModel.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        sendModel.AppVer = AppUtils.getVersionName(getActivity());
        // The callback gets this fragment and ResponseUserInfo.class, the type its response is
        // cast to.
        UserApi.getInstance().httptask("UserInfo", sendModel, (BaseActivity) getActivity(),
                new UserInfoCallback(this, ResponseUserInfo.class), "");
    }

    /**
     * 获取我的消息数量
     */
    private void loadUnReadCount() {
        SendUnReadCountModel sendModel = new SendUnReadCountModel();
        sendModel.Source = 0;
        sendModel.AppVer = AppUtils.getVersionName(getActivity());
        sendModel.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        // Unlike the user-info and coupon-count requests, this model is sent without a SessionKey.
        MsgApi.getInstance().httptask("UnReadCount", sendModel, (BaseActivity) getActivity(),
                new UnReadCountCallback(this, ResponseUnReadCount.class), "");
    }

    /**
     * 获取用户可用优惠券数量
     */
    private void loadCouponCount() {
        SendMyCanUseCouponCountModel sendModel = new SendMyCanUseCouponCountModel();
        sendModel.Source = 0;
        sendModel.AppVer = AppUtils.getVersionName(getActivity());
        sendModel.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        sendModel.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        // The callback is built with ResponseMyCanUseCouponCount.class, so it expects that
        // response type for the count.
        CouponApi.getInstance().httptask("MyCanUseCouponCount", sendModel, (BaseActivity) getActivity(),
                new CouponCountCallback(this, ResponseMyCanUseCouponCount.class), "");
    }

    /**
     * 设置监听事件
     */
    private void setClickListeners() {
        // 个人信息
        personInfoLayout.setOnClickListener(new PersonInfoClickListener(this));

        // 查看行车档案
        checkFileLayout.setOnClickListener(new MyCarClickListener(this));

        // 我的收藏
        collectLayout.setOnClickListener(new CollectionClickListener(this));

        // 我的评论
        commentLayout.setOnClickListener(new EvaluateClickListener(this));

        // 消息
        messageLayout.setOnClickListener(new MessageClickListener(this));

        // 优惠券
        couponLayout.setOnClickListener(new MyCouponClickListener(this));

        // 客户投诉
        complainLayout.setOnClickListener(new ComplainClickListener(this));
        // 更多
        moreLayout.setOnClickListener(new AboutUsClickListener(this));

        // 安全退出
        quitLayout.setOnClickListener(new LogoutClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 没有返回数据时不处理
        if (data == null) {
            return;
        }
        // Only resultCode 0, the value of Activity.RESULT_CANCELED, reloads user info; RESULT_OK
        // is -1 and falls to default.
        switch (resultCode) {
            case 0:
                loadUserInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // Both counts are requested on every resume, so returning from a screen opened from this
        // tab refreshes them.
        loadUnReadCount();
        loadCouponCount();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // 注销EventBus
        EventBus.getDefault().unregister(this);
        // This pairs with the register call in onActivityCreated, so EventBus keeps no reference
        // to the destroyed fragment.
        super.onDestroy();
    }
}
