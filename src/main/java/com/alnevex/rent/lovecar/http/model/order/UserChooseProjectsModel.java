package com.alnevex.rent.lovecar.http.model.order;

import java.io.Serializable;

/**
 * serialVersionUID is fixed at 1L; changing a field's type breaks reading copies serialized
 * earlier.
 */
public class UserChooseProjectsModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public String CreateTime; // 创建时间
    public String ID; // int类型
    public int IsAppend; //0自家加项目，1平台加的项目
    public String NeedFixings; //是否需要配件
    /**
     * NeedTime and Price are doubles here, whereas SubProjectTypeModel keeps them as Strings.
     */
    public double NeedTime; //耗时
    public double Price; //价格
    public String ProjectContent; //项目内容
    public String ProjectName; //故障内容
    public String ProjectType; //内容类型　１-NT内容，２-第1级检测，３-第2级检测，　４-维修报价单
    public int Status; //状态 1-等待派单，2-等待确认，3-进行中，４-已完成，５-已取消,６-已评论
}
