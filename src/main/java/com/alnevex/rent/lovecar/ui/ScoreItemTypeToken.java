package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.order.ResponseScoreItems;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// -- helper class: type token for gson List of ScoreItems
class ScoreItemTypeToken extends TypeToken<List<ResponseScoreItems>> {

    /**
     * Subclassing TypeToken keeps the generic element type at runtime.
     */
    final OrderCommentActivity activity;

    ScoreItemTypeToken(OrderCommentActivity orderCommentActivity) {
        this.activity = orderCommentActivity;
    }
}
