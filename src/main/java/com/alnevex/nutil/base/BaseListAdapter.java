package com.alnevex.nutil.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.alnevex.nutil.base.callback.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter base that keeps its own copy of the items, binds them to the list given in the
 * constructor and hands the list's row taps to the ItemClickListener.
 *
 * @param <T> item type
 * @param <K> key type the items are matched against in filter
 */
public abstract class BaseListAdapter<T, K> extends BaseAdapter {

    /** The context the rows are built with. */
    protected Context context;
    private final List<T> items = new ArrayList<T>();
    /** Gets the row taps; null drops them. */
    ItemClickListener<T> listener = null;

    /**
     * Becomes the list's adapter and its item click handler.
     */
    public BaseListAdapter(AbsListView listView, Context context) {
        this.context = context;
        ListItemClickHandler handler = new ListItemClickHandler(this);
        listView.setOnItemClickListener(handler);
        listView.setOnItemLongClickListener(handler);
        listView.setAdapter(this);
    }

    /** Builds or recycles the row view for one item. */
    public abstract View getView(int position, View convertView, ViewGroup parent, Context context, T item);

    /** Called after the row view of an item has been built. */
    protected abstract void onItemBound(T item, int position, View view);

    /** Tells whether an item matches a key. */
    public abstract boolean filter(T item, K key);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        View view = getView(position, convertView, parent, context, item);
        onItemBound(item, position, view);
        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The adapter's own list; changes to it show after notifyDataSetChanged. */
    public List<T> getItems() {
        return items;
    }

    /** Replaces the items with a copy of the list; null leaves the list empty. */
    public void setItems(List<? extends T> list) {
        items.clear();
        addItems(list);
    }

    /** Appends a copy of the list's items; null appends nothing. */
    public void addItems(List<? extends T> list) {
        if (list != null)
            items.addAll(list);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener<T> listener) {
        this.listener = listener;
    }
}
