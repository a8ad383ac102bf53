/*
 * Pairs one item id with a double score.
 */
package com.alnevex.rent.lovecar.http.model.order;

public class ScoreCommentModel {
    /**
     * 表名 维修服务表现评价表
     */
    public String ItemId;
    public double Score;
}
