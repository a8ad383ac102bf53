/*
 * Click handler that switches OrderFragment to its tab at index 0 by calling selectTab(0).
 */
package com.alnevex.rent.lovecar.fragment;

import android.view.View;

class OrderTab0ClickListener implements View.OnClickListener {
    final OrderFragment fragment;

    OrderTab0ClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab(0);
    }
}
