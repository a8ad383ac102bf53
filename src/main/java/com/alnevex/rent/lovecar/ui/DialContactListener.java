/*
 * Opens the phone dialer with the enterprise's contact number filled in, or shows a toast when no
 * number is known.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.alnevex.nutil.comm.AppUtils;

class DialContactListener implements View.OnClickListener {
    final CompanyInfoActivity activity;

    DialContactListener(CompanyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isEmpty(activity.enterpriseResponse.Contact)) {
            Toast.makeText(activity, "暂没有联系电话", Toast.LENGTH_SHORT).show();
            return;
        }

        // ACTION_DIAL only fills in the dialer, so the user still confirms the call and no call
        // permission is needed.
        Intent phoneCall = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + activity.enterpriseResponse.Contact));
        activity.startActivity(phoneCall);
    }
}
