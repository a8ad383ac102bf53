package com.alnevex.rent.lovecar.http.model.pic;

public class SendUploadPicModel {

    public int Source;//(必填)来源：1.Android 2.Ios
    public String UserId;//(必填)验证;注册时没用，reset是用UserId值
    public String SessionKey;//(必填)验证
    public String AppVer;//(必填)App版本号
    public int PicType;//(必填)图片类型：1 =原图 2=缩略图
    public String ObjId;//注册不用传，重置时传userId，其它待定
    public String PicId;//（选填）旧图片的图片ID，修改时必传
    /**
     * Base64 makes the payload about a third larger: every 3 image bytes become 4 characters.
     */
    public String PictureBase64;//上传的图片，base64格式
}
