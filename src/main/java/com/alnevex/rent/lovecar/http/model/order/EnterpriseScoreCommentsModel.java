/*
 * Groups one ResponseOrder with its score list and comment list.
 */
package com.alnevex.rent.lovecar.http.model.order;

import java.util.List;

public class EnterpriseScoreCommentsModel {
    public ResponseOrder order;
    public List<ScoresModel> Scores;
    public List<CommentsModel> Comments;
}
