package com.alnevex.rent.lovecar.http.model.order;

import java.util.List;

/**
 * Same fields as ResponseCreateMaintainOrder plus Projects, whose elements are SubProjectTypeModel
 * rather than UserChooseProjectsModel as in ResponseOrder.
 */
public class ResponseCreateUpKeepOrder {
    public String OrderNO;//String 订单编号
    public String CTime;//datetime 订单生成时间
    public int OrderStatus;//int 订单状态：0 待维修企业确认 ；1 待进店；2 维修中 3 维修完成 4 订单交易完成
    public String FinishTime;//datetime 完工时间
    public String UserId;//String(用户Id
    public String LastModifyTime;//datetime 最后修改时间
    public String ConfirmCode;//String 确认号
    public String AppendApplyTime;//datetime 追加申请时间
    public String EnterpriseId;//表名	企业地理信息表
    public int PayStatus;//int 付款状态：0 未付款；1 待第三方支付回调；2 已付款
    public int IsComment;// int 0 未评论；1 已评论

    public String EmployeeId;// varchar 员工Id
    public String EmployeeName;//昵称
    public String EmployeeGender;//性别
    public String EmployeeImage;//员工照片
    /**
     * 表名 服务订单和项目关系表
     */
    public String ArriveTime;//datetime 预计到店时间
    public String InfactArriveTime;//datetime 最终实际到店时间
    public String ConfirmTime;// 支付成功时间
    public String InfactPayTime;// 最终维修项目支付完成时间
    public String GetCarTime;// 取车时间
    public String VehicleId;//varchar(20) 车辆Id
    public int OrderType;//int 订单类型
    public String FaultInfo;//故障描述
    public String Address;
    public String OrderTime;
    /**
     * Money is held as double: 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double InfactPay;//实际付款价格
    public double TotalPay;
    public double OrderScore;
    public String OrderInfo;
    public String AppendConfirmTime;

    /**
     * 表名 用户车辆关系表
     */
    public String VehicleName;//varchar(150) 车型名称
    public String VehicleNum;//VARCHAR(20) 车牌号码
    public String VehicleBrandName;
    public String VIN;

    /**
     * IsModify and IsForzen read 0 when never set.
     */
    public int IsModify;
    public int IsForzen;

    /**
     * Stays null, not empty, when never assigned.
     */
    public List<SubProjectTypeModel> Projects;

}
