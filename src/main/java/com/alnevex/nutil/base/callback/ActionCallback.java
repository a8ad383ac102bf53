/*
 * Callback contract for a task, told when it starts and when it stops.
 */
package com.alnevex.nutil.base.callback;

/**
 * ActionCallback.java
 * 作用：启动任务回调接口类
 */
public interface ActionCallback {

    void onStart();
    void onStop();
}
