/*
 * Response describing a check-code image by its id, type and URL.
 */
package com.alnevex.rent.lovecar.http.model.pic;

public class ResponseGetCheckCodeImgInfo {
    public String PicId;//线上的图片ID
    public int PicType;//图片类型，预留
    public String PicUrl;//图片的HTTP形式的URL
}
