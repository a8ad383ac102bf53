/*
 * Handles item clicks in the canton dialog. It passes the clicked entry, cast to
 * ResponseAllCantons, to the selection listener and then cancels the dialog.
 */
package com.alnevex.rent.lovecar.utils;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllCantons;

import java.util.List;

class CantonItemClickHandler implements AdapterView.OnItemClickListener {
    final DialogUtils owner;
    private final AlertDialog dialog;
    private final List cantons;
    private final OnCantonSelectedListener listener;

    CantonItemClickHandler(DialogUtils owner, OnCantonSelectedListener listener, List cantons, AlertDialog dialog) {
        this.owner = owner;
        this.listener = listener;
        this.cantons = cantons;
        this.dialog=dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the list the dialog gave to CantonAdapter; the listener must not be
        // null.
        listener.onCantonSelected((ResponseAllCantons) cantons.get(position));
        dialog.cancel();
    }
}
