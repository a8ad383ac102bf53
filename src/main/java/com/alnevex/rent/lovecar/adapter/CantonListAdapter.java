/*
 * Binds canton entries into a grid of radio-style rows and styles each row from its Canton_Code.
 * Code "0" shows a checked radio and records the row as selectedPosition, "1" shows an unchecked
 * white row, and any other code shows a gray, struck-through row. Each row gets a
 * CantonClickListener that reports taps through the CantonSelectListener set with
 * setOnSelectListener. Views are recycled through a ViewHolder kept in the row's tag.
 */
package com.alnevex.rent.lovecar.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseListAdapter;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllCantons;

public class CantonListAdapter extends BaseListAdapter<ResponseAllCantons, String> {

    private LayoutInflater  mInflater       = null;
    /**
     * Starts at -2, which is not a row index, and means no row with code "0" has been bound yet.
     * It changes as a side effect of getView, so its value depends on which rows have been drawn.
     */
    private int             selectedPosition=-2;
    public CantonListAdapter (GridView lvRefresh, Activity activity) {
        super (lvRefresh, activity);
        mInflater = LayoutInflater.from (activity);
    }

    @Override
    public boolean filter (ResponseAllCantons t0, String t1) {
        return false;
    }

    public interface CantonSelectListener {

        void onSelect (ResponseAllCantons canton, int position);
    }

    @Override
    public View getView (int arg0, View convertView, ViewGroup parent, Context context, ResponseAllCantons t0) {
        ViewHolder holder=null;
        if (convertView == null) {

            convertView = mInflater.inflate (R.layout.item_prizes, parent, false);
            holder = new ViewHolder (convertView);
            convertView.setTag (holder);
        } else {
            holder = (ViewHolder)convertView.getTag ();
        }

        holder.priceText.setText (t0.Canton_Name + "");
        // Strike-through is cleared on both texts first because a recycled row may still carry it
        // from an earlier gray binding; without this, a reused row would stay struck out.
        holder.checkText.setPaintFlags (holder.checkText.getPaintFlags () & ~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.priceText.setPaintFlags (holder.priceText.getPaintFlags () & ~Paint.STRIKE_THRU_TEXT_FLAG);

        if("1".equals(t0.Canton_Code)){
            holder.checkText.setText (context.getResources ().getString (R.string.radio_uncheck));
            holder.checkText.setTextColor (context.getResources ().getColor (R.color.white));
            holder.priceText.setTextColor (context.getResources ().getColor (R.color.white));
        }else if("0".equals(t0.Canton_Code)) {
            holder.checkText.setText (context.getResources ().getString (R.string.radio_check));
            holder.checkText.setTextColor (context.getResources ().getColor (R.color.green));
            holder.priceText.setTextColor (context.getResources ().getColor (R.color.white));
            // Records the row whose code is "0"; if several rows carry "0", the last one bound
            // wins.
            selectedPosition = arg0;
        }else{
            holder.checkText.setText (context.getResources ().getString (R.string.radio_uncheck));
            holder.checkText.setTextColor (context.getResources ().getColor (R.color.gray));
            holder.priceText.setTextColor (context.getResources ().getColor (R.color.gray));
            holder.checkText.setPaintFlags (holder.checkText.getPaintFlags () | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.priceText.setPaintFlags (holder.priceText.getPaintFlags () | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // A new listener is attached on every bind so that the captured canton and position match
        // the current item even when the view is recycled.
        holder.layout.setOnClickListener (new CantonClickListener (this,t0,arg0));
        return convertView;
    }

    @Override
    protected void onItemBound (ResponseAllCantons t0, int arg1, View arg2) {
    }

    public void setOnSelectListener (CantonSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Read directly by CantonClickListener in the same package; while it is null, taps on rows are
     * dropped.
     */
    CantonSelectListener selectListener = null;

    private class ViewHolder {

        private GciTextView   checkText;
        public TextView priceText;
        private LinearLayout layout;
        public ViewHolder (View convertView) {
            layout = (LinearLayout)convertView.findViewById(R.id.layout_item_prizes);
            checkText = (GciTextView)convertView.findViewById (R.id.tv_check);
            priceText = (TextView)convertView.findViewById (R.id.tv_price);
        }
    }

  public int getSelectedPosition () {
        return selectedPosition;
    }

    public void setSelectedPosition (int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
