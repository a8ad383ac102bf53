/*
 * Click handler on the About Us screen that opens the complaint and suggestion screen, using the
 * about screen as the launching context.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;

class AboutUsComplainListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsComplainListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ComplainSuggestActivity.class);
        activity.startActivity(intent);
    }
}
