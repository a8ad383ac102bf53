package com.alnevex.nutil.base;

/**
 * ActivityTask.java
 * 作用：一项界面任务，由BaseActivity.runTask在UI线程上执行
 */
public abstract class ActivityTask {

    /**
     * Runs on the UI thread of the activity that received it through runTask.
     */
    public abstract void execute(BaseActivity targetActivity);
}
