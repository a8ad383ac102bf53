/*
 * Click handler that switches OrderFragment to its tab at index 3 by calling selectTab(3).
 */
package com.alnevex.rent.lovecar.fragment;

import android.view.View;

class OrderTab3ClickListener implements View.OnClickListener {
    final OrderFragment fragment;

    OrderTab3ClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab(3);
    }
}
