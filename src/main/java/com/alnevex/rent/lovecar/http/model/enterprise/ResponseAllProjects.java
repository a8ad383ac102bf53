/*
 * Public-field holder for one project entry: ids, names, price, description, an int flag, an icon,
 * and a selection state kept only locally.
 */
package com.alnevex.rent.lovecar.http.model.enterprise;

/**
 * 表名：项目信息表
 */
public class ResponseAllProjects {
    /**
     * 项目编号
     */
    public String ID;
    public String TypeId;//项目大类id
    public String TypeName;//项目小类名称
    public double Price;
    public String Description;
    public int Leibie;
    public String FullTypeName;//父类名称
    public String FontPic;//项目图标
    /**
     * Marked transient, so serializers that honour the modifier skip it; it starts true, so every
     * new entry begins selected.
     */
    public transient boolean isSelect = true;//默认select
}
