/*
 * Closes PrizeStoreActivity on click, first trying to hide the soft keyboard.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CloseActivityClickListener implements View.OnClickListener {
    private final PrizeStoreActivity activity;

    CloseActivityClickListener(PrizeStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getCurrentFocus() can return null when no view has focus. The catch swallows that and
        // any other failure, so finish still runs.
        try {
            InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }

        activity.finish();
    }
}
