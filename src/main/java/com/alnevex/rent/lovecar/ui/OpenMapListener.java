/*
 * Sends the user from the enterprise page to MainActivity with the enterprise's id, name, address
 * and coordinates, then calls ActivityStack.finishAllExcept(null). If a coordinate is missing, it
 * shows a toast instead.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alnevex.nutil.activity.ActivityStack;

class OpenMapListener implements View.OnClickListener {
    final CompanyInfoActivity activity;

    OpenMapListener(CompanyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.e("该企业Lon:", "" + activity.Lon);
        Log.e("该企业Lat:", "" + activity.Lat);

        // A zero in either coordinate counts as no location, so a point exactly on the equator or
        // the prime meridian is refused too.
        if (activity.Lon != 0 && activity.Lat != 0) {
            Intent intent = new Intent(activity, MainActivity.class);
            // This extra's value repeats its key, so only its presence carries meaning.
            intent.putExtra("CompanyInfoActivity", "CompanyInfoActivity");
            intent.putExtra("EnterpriseId", activity.EnterpriseId);
            intent.putExtra("EnterpriseName", activity.EnterpriseName);
            intent.putExtra("Address", activity.Address);
            intent.putExtra("Lon", activity.Lon);
            intent.putExtra("Lat", activity.Lat);
            activity.startActivity(intent);
            // This runs after startActivity, so MainActivity is launched before the stack is
            // cleared.
            ActivityStack.getInstance().finishAllExcept(null);
        } else {
            Toast.makeText(activity, "暂无该企业所在地图位置", Toast.LENGTH_SHORT).show();
        }
    }
}
