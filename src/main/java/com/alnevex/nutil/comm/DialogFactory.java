/*
 * Lazily created shared factory for plain alert dialogs tied to an Activity.
 */
package com.alnevex.nutil.comm;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * DialogFactory.java
 * 作用：对话框工厂类
 */
public class DialogFactory {
    private static DialogFactory instance;

    public static DialogFactory getInstance() {
        if (null == instance) instance = new DialogFactory();
        return instance;
    }

    public AlertDialog createDialog(Activity activity) {
        // Returned unshown and empty; callers set the content and call show.
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        return dialog;
    }
}
