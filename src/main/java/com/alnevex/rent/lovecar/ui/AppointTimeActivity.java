/*
 * Lets the user pick one hourly arrival slot on a date. Fourteen check boxes map to hours 08
 * through 21, and fourteen labels beside them show a count for each slot. onCreate builds the
 * custom title bar, looks up every view, reads the enterprise id from the launching intent,
 * attaches one shared click listener, and then calls requestBookTimes for currentDate, whose
 * response goes to a BookTimesCallback. The chosen hour is kept in selectedHour and the queried
 * date in currentDate. These fields, the date and label views, and the final methods
 * selectTimeSlot, resetTimeLabels and requestBookTimes are package-private, so same-package
 * classes that are handed this activity, such as the listener and the callback, can reach them.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.comm.DateUtils;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.api.OrderApi;
import com.alnevex.rent.lovecar.http.model.order.SendBookTimesModel;
import com.alnevex.rent.lovecar.view.ChoiceBox;

import java.lang.reflect.Type;

/**
 * 到场时间
 */
public class AppointTimeActivity extends BaseActivity {

    /* 预订日期和周几 */
    TextView dateText;
    /**
     * Package-private, unlike nextDateText, so other same-package classes can reach it; initViews
     * puts it in the selected state at start, and what that looks like depends on the layout's
     * state resources.
     */
    TextView lastDateText;
    private TextView nextDateText;
    TextView weekdayText;
    /* 预订时间 */
    private ChoiceBox timeSlot0, timeSlot1, timeSlot2, timeSlot3, timeSlot4, timeSlot5, timeSlot6;
    private ChoiceBox timeSlot7, timeSlot8, timeSlot9, timeSlot10, timeSlot11, timeSlot12, timeSlot13;
    /* 各时段的数量 */
    TextView timeLabel0, timeLabel1, timeLabel2, timeLabel3, timeLabel4, timeLabel5, timeLabel6;
    TextView timeLabel7, timeLabel8, timeLabel9, timeLabel10, timeLabel11, timeLabel12, timeLabel13;

    private Button confirmButton;
    /**
     * Copied from the "EnterpriseId" extra in readIntent and sent unchanged as EnterpriseId in
     * every BookTimes request; it is null when the extra is missing or the intent is null.
     */
    public String enterpriseId;

    // 保存用户选择的时段以及查询的日期
    String selectedHour = "", currentDate = DateUtils.formatNow(1);
    // 标题栏
    private GciTextView backButton;
    private TextView titleText;

    /**
     * Built when the activity object is constructed, with this activity passed in. One instance
     * serves both date arrows, all fourteen slot boxes and the confirm button, so any handling
     * that depends on which view was clicked happens inside that listener.
     */
    private View.OnClickListener clickListener = new AppointTimeClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView because Android rejects feature
        // requests once content has been added; setFeatureInt then installs the custom title
        // layout after the content view exists.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_appoint_time);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);

        // initViews must run before bindClickListeners, which calls setOnClickListener on the
        // fields initViews fills, so the reverse order would hit null fields. readIntent must run
        // before the request, so enterpriseId is already set when it is copied into the request
        // model.
        initViews();
        readIntent(getIntent());
        bindClickListeners();

        // Loads slot data for the same date that initViews just wrote into dateText.
        requestBookTimes(currentDate);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        titleText = (TextView) n(R.id.custom_txt_title);
        backButton = (GciTextView) n(R.id.custom_title_left);
        dateText = (TextView) n(R.id.tv_date);
        lastDateText = (TextView) n(R.id.tv_last_date);
        lastDateText.setSelected(true);
        nextDateText = (TextView) n(R.id.tv_next_date);
        weekdayText = (TextView) n(R.id.tv_weekday);
        timeSlot0 = (ChoiceBox) n(R.id.cb_time0);
        timeSlot1 = (ChoiceBox) n(R.id.cb_time1);
        timeSlot2 = (ChoiceBox) n(R.id.cb_time2);
        timeSlot3 = (ChoiceBox) n(R.id.cb_time3);
        timeSlot4 = (ChoiceBox) n(R.id.cb_time4);
        timeSlot5 = (ChoiceBox) n(R.id.cb_time5);
        timeSlot6 = (ChoiceBox) n(R.id.cb_time6);
        timeSlot7 = (ChoiceBox) n(R.id.cb_time7);
        timeSlot8 = (ChoiceBox) n(R.id.cb_time8);
        timeSlot9 = (ChoiceBox) n(R.id.cb_time9);
        timeSlot10 = (ChoiceBox) n(R.id.cb_time10);
        timeSlot11 = (ChoiceBox) n(R.id.cb_time11);
        timeSlot12 = (ChoiceBox) n(R.id.cb_time12);
        timeSlot13 = (ChoiceBox) n(R.id.cb_time13);
        timeLabel0 = (TextView) n(R.id.tv_time0);
        timeLabel1 = (TextView) n(R.id.tv_time1);
        timeLabel2 = (TextView) n(R.id.tv_time2);
        timeLabel3 = (TextView) n(R.id.tv_time3);
        timeLabel4 = (TextView) n(R.id.tv_time4);
        timeLabel5 = (TextView) n(R.id.tv_time5);
        timeLabel6 = (TextView) n(R.id.tv_time6);
        timeLabel7 = (TextView) n(R.id.tv_time7);
        timeLabel8 = (TextView) n(R.id.tv_time8);
        timeLabel9 = (TextView) n(R.id.tv_time9);
        timeLabel10 = (TextView) n(R.id.tv_time10);
        timeLabel11 = (TextView) n(R.id.tv_time11);
        timeLabel12 = (TextView) n(R.id.tv_time12);
        timeLabel13 = (TextView) n(R.id.tv_time13);
        confirmButton = (Button) n(R.id.btn_confirm_time);

        // 标题栏
        titleText.setText("预约到场时间");
        titleText.setTextColor(getResources().getColor(R.color.white));
        backButton.setText(getResources().getString(R.string.Left));
        // Concatenating with "" turns the value into a String and would write the text "null" if
        // currentDate were null.
        dateText.setText("" + currentDate);
        // The project's own DateUtils is written out in full because the simple name DateUtils
        // already refers to the imported nutil class that produced currentDate; its result fills
        // weekdayText.
        weekdayText.setText(com.alnevex.rent.lovecar.utils.DateUtils.getWeekdayName(currentDate));
    }

    /**
     * 读取启动该Activity的Intent里的参数
     *
     * @param data intent
     */
    private void readIntent(Intent data) {
        // A null intent returns early and leaves enterpriseId null, so the request then goes out
        // without an enterprise id.
        if (data == null) {
            return;
        }
        // getStringExtra gives null when the key is absent, and requestBookTimes forwards that
        // null as is.
        enterpriseId = data.getStringExtra("EnterpriseId");
    }

    /**
     * 绑定事件处理
     */
    private void bindClickListeners() {
        // The back button gets its own listener object, while every other clickable view shares
        // clickListener.
        backButton.setOnClickListener(new CloseClickListener2(this));
        lastDateText.setOnClickListener(clickListener);
        nextDateText.setOnClickListener(clickListener);
        timeSlot0.setOnClickListener(clickListener);
        timeSlot1.setOnClickListener(clickListener);
        timeSlot2.setOnClickListener(clickListener);
        timeSlot3.setOnClickListener(clickListener);
        timeSlot4.setOnClickListener(clickListener);
        timeSlot5.setOnClickListener(clickListener);
        timeSlot6.setOnClickListener(clickListener);
        timeSlot7.setOnClickListener(clickListener);
        timeSlot8.setOnClickListener(clickListener);
        timeSlot9.setOnClickListener(clickListener);
        timeSlot10.setOnClickListener(clickListener);
        timeSlot11.setOnClickListener(clickListener);
        timeSlot12.setOnClickListener(clickListener);
        timeSlot13.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
    }

    /**
     * 选中一个时间段
     */
    final void selectTimeSlot(int itemIndex) {
        // Maps index i to the two-digit hour 8 + i, checks box i and unchecks the other thirteen.
        // For example, itemIndex 5 sets selectedHour to "13" and leaves only timeSlot5 checked.
        // Adding a fifteenth slot needs a new case and an extra unchecking line in every existing
        // case.
        switch (itemIndex) {
            case 0:
                selectedHour = "08";
                timeSlot0.setCheckStatus(true);
                timeSlot1.setCheckStatus(false);
                timeSlot2.setCheckStatus(false);
                timeSlot3.setCheckStatus(false);
                timeSlot4.setCheckStatus(false);
                timeSlot5.setCheckStatus(false);
                timeSlot6.setCheckStatus(false);
                timeSlot7.setCheckStatus(false);
                timeSlot8.setCheckStatus(false);
                timeSlot9.setCheckStatus(false);
                timeSlot10.setCheckStatus(false);
                timeSlot11.setCheckStatus(false);
                timeSlot12.setCheckStatus(false);
                timeSlot13.setCheckStatus(false);
                break;
            case 1:
                selectedHour = "09";
                timeSlot0.setCheckStatus(false);
                timeSlot1.setCheckStatus(true);
                timeSlot2.setCheckStatus(false);
                timeSlot3.setCheckStatus(false);
                timeSlot4.setCheckStatus(false);
                timeSlot5.setCheckStatus(false);
                timeSlot6.setCheckStatus(false);
                timeSlot7.setCheckStatus(false);
                timeSlot8.setCheckStatus(false);
                timeSlot9.setCheckStatus(false);
                timeSlot10.setCheckStatus(false);
                timeSlot11.setCheckStatus(false);
                timeSlot12.setCheckStatus(false);
                timeSlot13.setCheckStatus(false);
                break;
            case 2:
                selectedHour = "10";
                timeSlot0.setCheckStatus(false);
                timeSlot1.setCheckStatus(false);
                timeSlot2.setCheckStatus(true);
                timeSlot3.setCheckStatus(false);
                timeSlot4.setCheckStatus(false);
                timeSlot5.setCheckStatus(false);
                timeSlot6.setCheckStatus(false);
                timeSlot7.setCheckStatus(false);
                timeSlot8.setCheckStatus(false);
                timeSlot9.setCheckStatus(false);
                timeSlot10.setCheckStatus(false);
                timeSlot11.setCheckStatus(false);
                timeSlot12.setCheckStatus(false);
                timeSlot13.setCheckStatus(false);
                break;
            case 3:
                selectedHour = "11";
                timeSlot0.setCheckStatus(false);
                timeSlot1.setCheckStatus(false);
                timeSlot2.setCheckStatus(false);
                timeSlot3.setCheckStatus(true);
                timeSlot4.setCheckStatus(false);
                timeSlot5.setCheckStatus(false);
                timeSlot6.setCheckStatus(false);
                timeSlot7.setCheckStatus(false);
                timeSlot8.setCheckStatus(false);
                timeSlot9.setCheckStatus(false);
                timeSlot10.setCheckStatus(false);
                timeSlot11.setCheckStatus(false);
                timeSlot12.setCheckStatus(false);
                timeSlot13.setCheckStatus(false);
                break;
            case 4:
                selectedHour = "12";
                timeSlot0.setCheckStatus(false);
                timeSlot1.setCheckStatus(false);
                timeSlot2.setCheckStatus(false);
                timeSlot3.setCheckStatus(false);
                timeSlot4.setCheckStatus(true);
                timeSlot5.setCheckStatus(false);
                timeSlot6.setCheckStatus(false);
                timeSlot7.setCheckStatus(false);
                timeSlot8.setCheckStatus(false);
                timeSlot9.setCheckStatus(false);
                timeSlot10.setCheckStatus(false);
                timeSlot11.setCheckStatus(false);
                timeSlot12.setCheckStatus(false);
                timeSlot13.setCheckStatus(false);
                break;
            case 5:
                selectedHour = "13";
                timeSlot0.setCheckStatus(false);
                timeSlot1.setCheckStatus(false);
                timeSlot2.setCheckStatus(false);
                timeSlot3.setCheckStatus(false);
                timeSlot4.setCheckStatus(false);
                timeSlot5.setCheckStatus(true);
                timeSlot6.setCheckStatus(false);
                timeSlot7.setCheckStatus(false);
                timeSlot8.setCheckStatus(false);
                timeSlot9.setCheckStatus(false);
                timeSlot10.setCheckStatus(false);
                timeSlot11.setCheckStatus(false);
                timeSlot12.setCheckStatus(false);
                timeSlot13.setCheckStatus(false);
                break;
            case 6:
                selectedHour = "14";
                timeSlot0.setCheckStatus(false);
                timeSlot1.setCheckStatus(false);
                timeSlot2.setCheckStatus(false);
                timeSlot3.setCheckStatus(false);
                timeSlot4.setCheckStatus(false);
                timeSlot5.setCheckStatus(false);
                timeSlot6.setCheckStatus(true);
                timeSlot7.setCheckStatus(false);
                timeSlot8.setCheckStatus(false);
                timeSlot9.setCheckStatus(false);
                timeSlot10.setCheckStatus(false);
                timeSlot11.setCheckStatus(false);
                timeSlot12.setCheckStatus(false);
                timeSlot13.setCheckStatus(false);
                break;
            case 7:
                selectedHour = "15";
                timeSlot0.setCheckStatus(false);
                timeSlot1.setCheckStatus(false);
                timeSlot2.setCheckStatus(false);
                timeSlot3.setCheckStatus(false);
                timeSlot4.setCheckStatus(false);
                timeSlot5.setCheckStatus(false);
                timeSlot6.setCheckStatus(false);
                timeSlot7.setCheckStatus(true);
                timeSlot8.setCheckStatus(false);
                timeSlot9.setCheckStatus(false);
                timeSlot10.setCheckStatus(false);
                timeSlot11.setCheckStatus(false);
                timeSlot12.setCheckStatus(false);
                timeSlot13.setCheckStatus(false);
                break;
            case 8:
                selectedHour = "16";
                timeSlot0.setCheckStatus(false);
                timeSlot1.setCheckStatus(false);
                timeSlot2.setCheckStatus(false);
                timeSlot3.setCheckStatus(false);
                timeSlot4.setCheckStatus(false);
                timeSlot5.setCheckStatus(false);
                timeSlot6.setCheckStatus(false);
                timeSlot7.setCheckStatus(false);
                timeSlot8.setCheckStatus(true);
                timeSlot9.setCheckStatus(false);
                timeSlot10.setCheckStatus(false);
                timeSlot11.setCheckStatus(false);
                timeSlot12.setCheckStatus(false);
                timeSlot13.setCheckStatus(false);
                break;
            case 9:
                selectedHour = "17";
                timeSlot0.setCheckStatus(false);
                timeSlot1.setCheckStatus(false);
                timeSlot2.setCheckStatus(false);
                timeSlot3.setCheckStatus(false);
                timeSlot4.setCheckStatus(false);
                timeSlot5.setCheckStatus(false);
                timeSlot6.setCheckStatus(false);
                timeSlot7.setCheckStatus(false);
                timeSlot8.setCheckStatus(false);
                timeSlot9.setCheckStatus(true);
                timeSlot10.setCheckStatus(false);
                timeSlot11.setCheckStatus(false);
                timeSlot12.setCheckStatus(false);
                timeSlot13.setCheckStatus(false);
                break;
            case 10:
                selectedHour = "18";
                timeSlot0.setCheckStatus(false);
                timeSlot1.setCheckStatus(false);
                timeSlot2.setCheckStatus(false);
                timeSlot3.setCheckStatus(false);
                timeSlot4.setCheckStatus(false);
                timeSlot5.setCheckStatus(false);
                timeSlot6.setCheckStatus(false);
                timeSlot7.setCheckStatus(false);
                timeSlot8.setCheckStatus(false);
                timeSlot9.setCheckStatus(false);
                timeSlot10.setCheckStatus(true);
                timeSlot11.setCheckStatus(false);
                timeSlot12.setCheckStatus(false);
                timeSlot13.setCheckStatus(false);
                break;
            case 11:
                selectedHour = "19";
                timeSlot0.setCheckStatus(false);
                timeSlot1.setCheckStatus(false);
                timeSlot2.setCheckStatus(false);
                timeSlot3.setCheckStatus(false);
                timeSlot4.setCheckStatus(false);
                timeSlot5.setCheckStatus(false);
                timeSlot6.setCheckStatus(false);
                timeSlot7.setCheckStatus(false);
                timeSlot8.setCheckStatus(false);
                timeSlot9.setCheckStatus(false);
                timeSlot10.setCheckStatus(false);
                timeSlot11.setCheckStatus(true);
                timeSlot12.setCheckStatus(false);
                timeSlot13.setCheckStatus(false);
                break;
            case 12:
                selectedHour = "20";
                timeSlot0.setCheckStatus(false);
                timeSlot1.setCheckStatus(false);
                timeSlot2.setCheckStatus(false);
                timeSlot3.setCheckStatus(false);
                timeSlot4.setCheckStatus(false);
                timeSlot5.setCheckStatus(false);
                timeSlot6.setCheckStatus(false);
                timeSlot7.setCheckStatus(false);
                timeSlot8.setCheckStatus(false);
                timeSlot9.setCheckStatus(false);
                timeSlot10.setCheckStatus(false);
                timeSlot11.setCheckStatus(false);
                timeSlot12.setCheckStatus(true);
                timeSlot13.setCheckStatus(false);
                break;
            case 13:
                selectedHour = "21";
                timeSlot0.setCheckStatus(false);
                timeSlot1.setCheckStatus(false);
                timeSlot2.setCheckStatus(false);
                timeSlot3.setCheckStatus(false);
                timeSlot4.setCheckStatus(false);
                timeSlot5.setCheckStatus(false);
                timeSlot6.setCheckStatus(false);
                timeSlot7.setCheckStatus(false);
                timeSlot8.setCheckStatus(false);
                timeSlot9.setCheckStatus(false);
                timeSlot10.setCheckStatus(false);
                timeSlot11.setCheckStatus(false);
                timeSlot12.setCheckStatus(false);
                timeSlot13.setCheckStatus(true);
                break;
            // An index outside 0..13 lands here and changes nothing, so the earlier selectedHour
            // and check states stay as they were.
            default:
                break;
        }
    }

    /**
     * 根据日期请求时间列表
     */
    final void requestBookTimes(String inputDate) {
        // 1.创建请求对象
        SendBookTimesModel requestModel = new SendBookTimesModel();
        // 2.设置请求数据Model
        requestModel.Source = 0;
        // Source is always 0 and AppVer is the app's version name from AppUtils; both are set the
        // same way on every call.
        requestModel.AppVer = AppUtils.getVersionName(this);
        // The date string goes in exactly as the caller passed it; this method does not update
        // currentDate, dateText or weekdayText, so keeping them in step with the request is up to
        // the caller.
        requestModel.BookDate = inputDate;
        // May be null when readIntent found no extra; see enterpriseId.
        requestModel.EnterpriseId = enterpriseId;
        // 3.生成返回结果解析类型
        Type type = new BookTimesTypeToken(this).getType();// 解析类型

        // 4.发起网络请求
        OrderApi.getInstance().httptask("BookTimes", requestModel,
                this, new BookTimesCallback(this, type), "");
    }

    /**
     * Writes "0" into each of the fourteen count labels and touches nothing else, so the slot
     * check states, selectedHour and the date views stay as they are.
     */
    final void resetTimeLabels() {
        timeLabel0.setText("0");
        timeLabel1.setText("0");
        timeLabel2.setText("0");
        timeLabel3.setText("0");
        timeLabel4.setText("0");
        timeLabel5.setText("0");
        timeLabel6.setText("0");
        timeLabel7.setText("0");
        timeLabel8.setText("0");
        timeLabel9.setText("0");
        timeLabel10.setText("0");
        timeLabel11.setText("0");
        timeLabel12.setText("0");
        timeLabel13.setText("0");
    }
}
