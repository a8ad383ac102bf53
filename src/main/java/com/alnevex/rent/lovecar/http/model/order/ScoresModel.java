/*
 * Serializable holder for one score: score, item and target ids, value, user details, item order
 * and item title.
 */
package com.alnevex.rent.lovecar.http.model.order;

import java.io.Serializable;

public class ScoresModel implements Serializable{
    private static final long serialVersionUID = 1L;
    public String ScoreId;
    public String ItemId;
    public String ScoredObjId;
    /**
     * A double score; ItemOrder is a separate int that defaults to 0 when unset.
     */
    public double Score;
    public String UserId;
    public String NickName;
    public String Gender;
    public int ItemOrder;
    public String ItemTitle;
}
