package com.alnevex.rent.lovecar.http.model.order;

import java.util.List;

/**
 * Close to ResponseOrder, but adds NickName, Gender, UserPic and IsNeedReport, drops BtnMaintain,
 * and is not Serializable.
 */
public class ResponseConfirmReportOrder {

    public String OrderNO;//String 订单编号
    public String CouponNO;//String 折扣券码
    /**
     * Times here are strings as received; nothing in this class parses them.
     */
    public String CTime;//datetime 订单生成时间
    public int OrderStatus;//int 订单状态：
    //0  待维修企业确认 ；
    //1 待进店；
    //2 维修中
    //3 维修完成
    //4 订单交易完成
    public String OrderStatusDesc;//订单状态解释
    public String FinishTime;//datetime 完工时间
    public String UserId;//用户Id
    public String NickName;//车主昵称
    public String Gender;//车主性别
    public String UserPic;//车主头像
    public String LastModifyTime;//datetime 最后修改时间
    public String ConfirmCode;//String 确认号
    public String AppendApplyTime;//datetime 追加申请时间
    public String EnterpriseId;//表名	企业地理信息表
    /**
     * 表名 维修项目信息表
     */
    public String EnterpriseName;// 维修企业名
    public String EnterpriseLogo;//维修企业logo
    public String EnterprisePhone;// 联系电话
    public String BrandLogo;//VARCHAR(200) 商家底部品牌logo
    public String EnterpriseAddress;//VARCHAR(100) 地址
    public int PayStatus;//int 付款状态：0 未付款；1 待第三方支付回调；2 已付款
    public int IsComment;// int 0 未评论；1 已评论
    /**
     * 表名 服务员工信息表
     */
    public String EmployeeId;// varchar 员工Id
    public String EmployeeName;//昵称
    public String EmployeeGender;//性别
    public String EmployeeImage;//员工照片
    public String EmployeePhone;//员工电话
    /**
     * 表名 服务订单和项目关系表
     */
    public String ArriveTime;//datetime 预计到店时间
    public String InfactArriveTime;//datetime 最终实际到店时间
    public String ConfirmTime;// 支付成功时间
    public String InfactPayTime;// 最终维修项目支付完成时间
    public String GetCarTime;// 取车时间
    public int OrderType;//int 订单类型
    public String FaultInfo;//故障描述
    /**
     * Unset coordinates stay 0.0, a real point, so missing and zero look alike.
     */
    public double Lon;//服务点经度
    public double Lat;//服务店纬度
    public String Address;//服务点地址
    /**
     * Amounts are doubles, so sums carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double TotalPay;//总应付价格
    public double InfactPay;//实际付款价格
    public double OrderScore;
    public String OrderTime;//预约时间
    /**
     * 表名 用户车辆关系表
     */
    public String VehicleId;//varchar(20) 车辆Id
    public String VehicleName;//varchar(150) 车型名称
    public String VehicleNum;//VARCHAR(20) 车牌号码
    public String VehicleBrandName;
    public String VIN;
    public String FontPic;
    public String OrderInfo;
    public String AppendConfirmTime;

    public List<UserChooseProjectsModel> Projects;
    public int IsModify;
    public int IsForzen;
    public int IsNeedReport;//int 是否需要维修报告。0 不需要；1 需要
    /**
     * The Btn fields are ints, so a button absent from the data reads as 0.
     */
    public int BtnGetCar;//订单按钮：取车确认
    public int BtnPay;//订单按钮：付款
    public int BtnCancel;
    public int BtnAgreeAppend;
    public int BtnRejectAppend;
    public int BtnComplain;
    public int BtnComment;

}
