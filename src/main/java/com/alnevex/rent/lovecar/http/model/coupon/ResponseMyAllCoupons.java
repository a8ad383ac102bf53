package com.alnevex.rent.lovecar.http.model.coupon;

import java.util.List;

/**
 * 查询用户全部优惠券返回实体。
 */
public class ResponseMyAllCoupons {

    /**
     * 返回结果集
     */
    public List<CouponModel> Items;

    /**
     * 总记录数
     */
    public int TotalRecord;

    /*
     * 页码
     */
    public int PageIndex;

    /*
     * 页面大小
     */
    public int PageSize;
}
