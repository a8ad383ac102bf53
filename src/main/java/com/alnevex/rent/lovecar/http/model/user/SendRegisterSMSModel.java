package com.alnevex.rent.lovecar.http.model.user;

public class SendRegisterSMSModel {
    public String Code;//验证码
    public int Source;//(必填)来源：1.Android 2.Ios
    public String AppVer;//(必填)App版本号
    public String UserId;//注册时为空值，（reset时用userId）
    /**
     * PicId pairs Code with the image from ResponseGetCheckCodeImgInfo.
     */
    public String PicId;//图形验证码唯一标识ID
}
