/*
 * Same shape as EnterpriseScoreCommentsModel, but Scores is typed ArrayList.
 */
package com.alnevex.rent.lovecar.http.model.order;

import java.util.ArrayList;
import java.util.List;

public class MyScoreCommentModel {
    public ResponseOrder order;
    /**
     * The concrete ArrayList type means assignments must be ArrayList, not any List.
     */
    public ArrayList<ScoresModel> Scores;
    public List<CommentsModel> Comments;
}
