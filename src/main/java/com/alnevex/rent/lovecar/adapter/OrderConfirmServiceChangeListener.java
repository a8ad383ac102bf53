/*
 * Keeps an order-confirmation ChoiceBox checked: when it reports a change to unchecked, the
 * listener sets it back to checked, and a change to checked is left alone.
 */
package com.alnevex.rent.lovecar.adapter;

import com.alnevex.rent.lovecar.view.ChoiceBox;

class OrderConfirmServiceChangeListener implements ChoiceBox.OnCheckChangeListener {

    final OrderConfirmServiceAdapter adapter;
    private final OrderConfirmServiceAdapter.ViewHolder holder;

    OrderConfirmServiceChangeListener (OrderConfirmServiceAdapter adapter, OrderConfirmServiceAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onChange (boolean isChecked) {
        if (!isChecked) {
            holder.choiceBox.setCheckStatus (true);
        }
    }
}
