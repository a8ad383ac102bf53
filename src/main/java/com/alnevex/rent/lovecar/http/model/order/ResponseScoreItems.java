package com.alnevex.rent.lovecar.http.model.order;

public class ResponseScoreItems {
    public String ItemId;
    public String ItemTitle;
    public int ItemType;//评价类型：0 打分；1 选择；2 填空
    public int ItemOrder;
    public int Status;
    /**
     * An int, while scores in ScoreCommentModel are doubles.
     */
    public int MaxScore;//分数类型为打分时的最高分
}
