/*
 * Runs on the UI thread to seed the comment page with fetched score items: each item gets a
 * ScoreCommentModel that starts at its maximum score, and then the list is shown in the adapter.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.order.ResponseScoreItems;
import com.alnevex.rent.lovecar.http.model.order.ScoreCommentModel;

import java.util.List;

// -- helper class: applies fetched score items to the adapter
class ScoreItemsUpdater implements Runnable {

    final ScoreItemsCallback parent;
    private final List items;

    ScoreItemsUpdater(ScoreItemsCallback scoreItemsCallback, List list) {
        this.parent = scoreItemsCallback;
        this.items = list;
    }

    @Override // Runnable applies fetched score items to adapter
    public void run() {
        // Entries are appended to activity.scores in item order, so if scores started empty, entry
        // i matches adapter item i.
        for (int i = 0; i < this.items.size(); i++) {
            ScoreCommentModel scoreCommentModel = new ScoreCommentModel();
            scoreCommentModel.ItemId = ((ResponseScoreItems) this.items.get(i)).ItemId;
            // Starting at MaxScore means an item the user never changes keeps its full score.
            scoreCommentModel.Score = ((ResponseScoreItems) this.items.get(i)).MaxScore;
            this.parent.activity.scores.add(scoreCommentModel);
        }
        this.parent.activity.adapter.setItems(this.items);
    }
}
