package com.alnevex.nutil.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alnevex.nutil.ViewInjector;
import com.alnevex.nutil.activity.ActivityStack;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseActivity.java
 * 作用：Activity基类，登记到ActivityStack，在UI线程上运行ActivityTask，并管理加载框和已显示的对话框
 */
public class BaseActivity extends FragmentActivity {
    private Dialog loadingDialog;
    private final List<Dialog> shownDialogs = new ArrayList<Dialog>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityStack.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        for (Dialog dialog : shownDialogs) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        shownDialogs.clear();
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    public View n(int id) {
        return findViewById(id);
    }

    /**
     * Fills the fields marked with ViewById from the current content view.
     */
    protected void injectViews() {
        ViewInjector.inject(this, this);
    }

    /**
     * Runs the task on this activity's UI thread; callers may be on any thread. It still runs while the
     * activity is finishing (a toast shown just before finish()), not once it is destroyed.
     */
    public void runTask(final ActivityTask task) {
        runOnUiThread(new TaskRunnable(this, task));
    }

    public Dialog getLoadingDialog() {
        return loadingDialog;
    }

    public void setLoadingDialog(Dialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    public List<Dialog> getShownDialogs() {
        return shownDialogs;
    }

    /**
     * Closes the loading dialog if it is showing; safe to call from any thread.
     */
    public void dismissLoading() {
        runOnUiThread(new DismissLoadingRunnable(this));
    }
}

class TaskRunnable implements Runnable {
    private final BaseActivity activity;
    private final ActivityTask task;

    TaskRunnable(BaseActivity activity, ActivityTask task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        if (!activity.isDestroyed()) {
            task.execute(activity);
        }
    }
}

class DismissLoadingRunnable implements Runnable {
    private final BaseActivity activity;

    DismissLoadingRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Dialog dialog = activity.getLoadingDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        activity.setLoadingDialog(null);
    }
}
