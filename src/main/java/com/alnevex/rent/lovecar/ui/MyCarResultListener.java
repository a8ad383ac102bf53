/*
 * Ends the my-car screen with result code 3 and an "AddCar" extra. setResult runs before finish so
 * that the caller receives this result.
 */
package com.alnevex.rent.lovecar.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class MyCarResultListener implements OnClickListener {

    final MyCarActivity activity;

    MyCarResultListener(MyCarActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        intent.putExtra("AddCar","AddCar");
        activity.setResult(3,intent);
        activity.finish();
    }


}
