/*
 * Request submitting an order rating as a list of ScoreCommentModel entries plus free CommentText,
 * sent with session credentials.
 */
package com.alnevex.rent.lovecar.http.model.order;

import java.util.List;

public class SendScoreCommentModel {
    public String OrderNO;
    public String UserId;//(必填)用户ID
    public List<ScoreCommentModel> Scores;
    public String CommentText;
    public int Source;//(必填)来源：1.Android 2.Ios
    public String AppVer;//(必填)App版本号
    public String SessionKey;
}
