/*
 * Handles the lottery dialog button: calls the listener with an empty result, if one was given,
 * and leaves the dialog open.
 */
package com.alnevex.rent.lovecar.utils;

import android.view.View;

class DialogButtonClickHandler implements View.OnClickListener {
    final DialogUtils owner;
    private final DialogUtils.DialogButtonListener listener;

    DialogButtonClickHandler(DialogUtils owner, DialogUtils.DialogButtonListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener !=null){
            listener.onButtonClick("");
        }
    }
}
