/*
 * Opens the message detail screen when a MyMessageAdapter row is tapped, passing the whole message
 * model as the "MsgModel" extra. That compiles only because MsgModel is Serializable or
 * Parcelable.
 */
package com.alnevex.rent.lovecar.adapter;

import android.content.Intent;
import android.view.View;

import com.alnevex.rent.lovecar.http.model.msg.MsgModel;
import com.alnevex.rent.lovecar.ui.MsgContentActivity;

class MsgContentClickListener implements View.OnClickListener {
    final MyMessageAdapter outer;
    private final MsgModel model;
    MsgContentClickListener(MyMessageAdapter adapter, MsgModel model) {
        outer = adapter;
        this.model = model;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.outer.activity, MsgContentActivity.class);
        intent.putExtra("MsgModel", this.model);
        this.outer.activity.startActivity(intent);
    }
}
