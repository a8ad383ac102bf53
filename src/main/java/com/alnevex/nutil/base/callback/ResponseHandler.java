/*
 * Abstract handler whose subclasses receive a result code and a data Intent through handleResult.
 */
package com.alnevex.nutil.base.callback;

import android.content.Intent;

/**
 * ResponseHandler.java
 * 作用：回调处理基类
 */
public abstract class ResponseHandler {
    private int responseCode;

    public int getResponseCode() {
        return responseCode;
    }
    public abstract void handleResult(int resultCode, Intent dataIntent);
}
