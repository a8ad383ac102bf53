/*
 * Leaves the profile screen by setting RESULT_CANCELED with an empty intent and then finishing.
 * The result is set before finish so that the caller receives it.
 */
package com.alnevex.rent.lovecar.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class PersonInfoCancelClickListener implements View.OnClickListener {

    final PersonInfoActivity activity;

    PersonInfoCancelClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
    }
}
