package com.alnevex.rent.lovecar.ui;

// -- helper class: applies fetched message list to adapter on the UI thread
class MessageListUpdater implements Runnable {

    final MessageListCallback parent;

    MessageListUpdater(MessageListCallback messageListCallback) {
        this.parent = messageListCallback;
    }

    @Override // Runnable applies fetched items to adapter
    public void run() {
        // Page 1 replaces the adapter items. Later pages append and then refresh.
        if (this.parent.activity.PageIndex == 1) {
            this.parent.activity.adapter.setItems(this.parent.activity.messages);
        } else {
            this.parent.activity.adapter.addItems(this.parent.activity.messages);
            this.parent.activity.adapter.notifyDataSetChanged();
        }
        // Ends the header stored by the refresh or load-more listener.
        if (this.parent.activity.headerView != null) {
            this.parent.activity.listView.finishRefresh(this.parent.activity.listView, this.parent.activity.headerView);
        }
    }
}
