package com.alnevex.nutil.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Turns a list's row taps into ItemClickListener calls of its BaseListAdapter. Taps on header and
 * footer views are ignored.
 */
class ListItemClickHandler implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    final BaseListAdapter adapter;

    ListItemClickHandler(BaseListAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = toItemIndex(parent, position);
        if (index >= 0 && adapter.listener != null)
            adapter.listener.onItemClick(index, adapter.getItem(index));
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        int index = toItemIndex(parent, position);
        if (index < 0 || adapter.listener == null)
            return false;
        adapter.listener.onItemLongClick(index, adapter.getItem(index));
        return true;
    }

    /** The adapter position of a list position, or -1 for a header or footer. */
    private int toItemIndex(AdapterView<?> parent, int position) {
        int index = parent instanceof ListView ? position - ((ListView) parent).getHeaderViewsCount() : position;
        return index < adapter.getCount() ? index : -1;
    }
}
