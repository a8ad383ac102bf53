package com.alnevex.nutil.base.callback;

/**
 * Receives the taps on the rows of a BaseListAdapter's list, with the row's position and item.
 */
public interface ItemClickListener<T> {

    /** A row was tapped. */
    void onItemClick(int position, T item);

    /** A row was pressed long. */
    void onItemLongClick(int position, T item);
}
