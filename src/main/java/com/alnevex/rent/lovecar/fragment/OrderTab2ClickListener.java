/*
 * Click handler that switches OrderFragment to its tab at index 2 by calling selectTab(2).
 */
package com.alnevex.rent.lovecar.fragment;

import android.view.View;

class OrderTab2ClickListener implements View.OnClickListener {
    final OrderFragment fragment;

    OrderTab2ClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab(2);
    }
}
