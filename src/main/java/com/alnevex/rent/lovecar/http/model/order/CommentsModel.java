/*
 * Holder for one comment: ids, order number, target type and id, text and time, comment type,
 * reply and reply time, and the author's details.
 */
package com.alnevex.rent.lovecar.http.model.order;

public class CommentsModel {
    public String CommentId;
    public String OrderNO;
    /**
     * CommentObjType and CommentType are int codes that default to 0 when unset.
     */
    public int CommentObjType;
    public String CommentObjId;
    public String CommentText;
    public String CommentTime;
    public int CommentType;
    public String Reply;
    public String ReplyTime;
    public String UserId;
    public String NickName;
    public String CompanyName;
    public String Gender;
}
