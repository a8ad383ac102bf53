/*
 * Response to a picture upload, returning the stored picture's id, type and URL with its owning
 * object id.
 */
package com.alnevex.rent.lovecar.http.model.pic;

public class ResponseUploadPic {
    public String ObjId;//注册时无ObjId,reset时返回userId
    public String PicId;//线上的图片ID
    public int PicType;//图片类型，预留
    public String PicUrl;//图片的HTTP形式的URL
}
