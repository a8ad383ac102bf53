/*
 * Click handler that switches OrderFragment to its tab at index 1 by calling selectTab(1).
 */
package com.alnevex.rent.lovecar.fragment;

import android.view.View;

class OrderTab1ClickListener implements View.OnClickListener {
    final OrderFragment fragment;

    OrderTab1ClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab(1);
    }
}
