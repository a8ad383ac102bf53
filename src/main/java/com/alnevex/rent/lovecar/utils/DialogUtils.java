/*
 * Builds two custom dialogs from a lazily created shared instance: a list for picking a canton,
 * and a lottery message with an image and one button. Each method shows a cancellable AlertDialog,
 * sizes its window relative to the display, makes it 90% opaque and swaps in its own layout.
 * Clicks go to CantonItemClickHandler, which reports the chosen canton and cancels the dialog, or
 * to DialogButtonClickHandler, which calls the button listener.
 */
package com.alnevex.rent.lovecar.utils;

import android.app.AlertDialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.adapter.CantonAdapter;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllCantons;

import java.util.List;

public class DialogUtils {
    private static DialogUtils instance=null;

    public static DialogUtils getInstance(){
        if (instance==null){
            instance=new DialogUtils();
        }
        return instance;
    }

    public void showCantonDialog(BaseActivity context,String title, List<ResponseAllCantons> cantonList, OnCantonSelectedListener listener){
        AlertDialog mAlertDialog = new AlertDialog.Builder(context, 3).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        // The dialog is shown before the window is changed because it builds its own content when
        // first shown. The custom layout set afterwards replaces that content instead of being
        // overwritten by it.
        mAlertDialog.show();

        Window window = mAlertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        Display display = context.getWindowManager().getDefaultDisplay();

        // A 1080 by 1920 screen gives a list dialog 960 pixels tall and 864 pixels wide.
        lp.height =(int)(display.getHeight()*0.5);
        lp.width = (int) (display.getWidth()*0.8);
        lp.alpha = 0.9f;

        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_list_selector);

        TextView tvTitle=(TextView)window.findViewById(R.id.tv_list_selector_title);
        ListView lvCharge=(ListView)window.findViewById(R.id.lv_list_selector);
        View lineView =window.findViewById(R.id.line_dialog_list);

        tvTitle.setText(title);
        // The title is set but then hidden, along with its divider line.
        tvTitle.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);

        CantonAdapter adapter=new CantonAdapter(context,cantonList);
        lvCharge.setAdapter(adapter);
        // The handler indexes cantonList with the clicked position, so it must be the same list
        // the adapter shows.
        lvCharge.setOnItemClickListener(new CantonItemClickHandler(this,listener,cantonList,mAlertDialog));
    }

    public void showLotteryDialog(BaseActivity context, int resID,String msg,String buttonText, DialogButtonListener listener){
        AlertDialog mAlertDialog = new AlertDialog.Builder(context, 3).create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();

        Window window = mAlertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        Display display = context.getWindowManager().getDefaultDisplay();

        // The lottery height is 30% of the display, so 576 pixels on a 1920 pixel tall screen.
        lp.height =(int)(display.getHeight()*0.3);
        lp.width = (int) (display.getWidth()*0.8);
        lp.alpha = 0.9f;

        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_lottery);
        ImageView imageView=(ImageView)window.findViewById(R.id.iv_lottery);
        TextView tvMsg=(TextView)window.findViewById(R.id.tv_lottery_tips);
        Button button=(Button)window.findViewById(R.id.btn_lottery);
        imageView.setImageResource(resID);
        // A null message or button text shows as "null".
        tvMsg.setText(msg+"");
        button.setText(buttonText+"");
        button.setOnClickListener(new DialogButtonClickHandler(this,listener));
    }



    public interface DialogButtonListener{
        void onButtonClick(String result);
    }
}
