/*
 * Shows a grid of service names, each as a ChoiceBox that is forced to the checked state, so every
 * listed service stays selected. On each bind the box gets its name and is checked. It also
 * receives an OrderConfirmServiceChangeListener that checks it again whenever the user unchecks
 * it.
 */
package com.alnevex.rent.lovecar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alnevex.nutil.base.BaseListAdapter;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.view.ChoiceBox;

public class OrderConfirmServiceAdapter extends BaseListAdapter<String, String> {

    private LayoutInflater mInflater = null;

    public OrderConfirmServiceAdapter (GridView lvRefresh, Activity activity) {
        super (lvRefresh, activity);
        mInflater = LayoutInflater.from (activity);
    }

    @Override
    public boolean filter (String t0, String t1) {
        return false;
    }

    @Override
    public View getView (int arg0, View convertView, ViewGroup parent, Context context, String t0) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate (R.layout.item_order_confirm, parent, false);
            holder = new ViewHolder (convertView);
            convertView.setTag (holder);
        } else {
            holder = (ViewHolder)convertView.getTag ();
        }

        // Concatenating with an empty string turns a null name into the text "null" rather than
        // throwing.
        holder.choiceBox.setCheckBoxName (t0 + "");
        holder.choiceBox.setCheckStatus (true);
        // A new listener is made per bind so that it holds the holder of the view being reused.
        holder.choiceBox.setOnChoiceBoxChange (new OrderConfirmServiceChangeListener (this, holder));

        return convertView;
    }

    @Override
    protected void onItemBound (String t0, int arg1, View arg2) {
    }

    class ViewHolder {

        public ChoiceBox choiceBox;

        public ViewHolder (View convertView) {
            choiceBox = (ChoiceBox)convertView.findViewById (R.id.cb_order_confirm_service);
        }
    }
}
