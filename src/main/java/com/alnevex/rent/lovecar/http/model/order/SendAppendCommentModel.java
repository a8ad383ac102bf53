package com.alnevex.rent.lovecar.http.model.order;

public class SendAppendCommentModel {
    /**
     * 表名 订单评价表
     */
    public String AppVer;
    /**
     * Primitive, so an unset Source is 0.
     */
    public int Source;//请求来源标识
    public String SessionKey;//用户唯一凭证
    public String OrderNO;//订单编号
    public String CommentText;//评价文字
    public String UserId;
}
