/*
 * UI-thread step that replaces the collection adapter's items with the list CollectionListCallback
 * received.
 */
package com.alnevex.rent.lovecar.ui;

import java.util.List;

class CollectionListUpdater implements Runnable {
    final CollectionListCallback callback;

    /**
     * Raw List: the element type is fixed by the callback that creates this runnable.
     */
    private final List collects;

    CollectionListUpdater(CollectionListCallback callback, List collects) {
        this.callback = callback;
        this.collects = collects;
    }

    @Override
    public void run() {
        callback.activity.collectionAdapter.setItems(collects);
    }
}
