package com.alnevex.rent.lovecar.http.model.enterprise;

public class SupportProjectTypeModel {
    public String TypeId;
    public String TypeName;//小类名称
    public double Price;//价格(人民币)
    public String Description;//备注
    /**
     * Spelled LeiBie here but Leibie in CompanySupportModel.
     */
    public int LeiBie;//是否是隐藏   0隐藏1
    public String FullTypeName;//父类名称
}
