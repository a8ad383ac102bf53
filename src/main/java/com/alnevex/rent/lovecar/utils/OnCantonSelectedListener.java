/*
 * Callback that receives the canton picked in DialogUtils.showCantonDialog.
 */
package com.alnevex.rent.lovecar.utils;

import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllCantons;

public interface OnCantonSelectedListener {
    void onCantonSelected(ResponseAllCantons cantons);
}
