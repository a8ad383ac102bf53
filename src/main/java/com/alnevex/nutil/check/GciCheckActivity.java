/*
 * QR scanning screen that passes the decoded text to the shared PlateCheckManager as a plate
 * number, then closes itself after that one scan.
 */
package com.alnevex.nutil.check;

import com.alnevex.nutil.comm.qrcode.CaptureActivity;
import com.google.zxing.Result;

public class GciCheckActivity extends CaptureActivity {


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void handleDecode(Result result) {
        PlateCheckManager.getInstance().sendPlateNo(result.getText());
        finish();
    }
}
