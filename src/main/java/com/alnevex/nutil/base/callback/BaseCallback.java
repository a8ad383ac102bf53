/*
 * Base callback: subclasses must implement onStart, while onResume and onPause default to doing
 * nothing.
 */
package com.alnevex.nutil.base.callback;

/**
 * BaseCallback.java
 * 作用：基类Callback
 */
public abstract  class BaseCallback {

    public  abstract void onStart();
    public  void onResume(){}
    public void onPause(){}

}
