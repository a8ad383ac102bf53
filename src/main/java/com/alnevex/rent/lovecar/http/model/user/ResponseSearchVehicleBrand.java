/*
 * One page of brand search results with its paging position and the overall TotalRecord count.
 */
package com.alnevex.rent.lovecar.http.model.user;

import java.util.List;

public class ResponseSearchVehicleBrand {
    public List<SearchVehicleBrandModel> Items;//车辆品牌信息
    public int PageIndex;
    public int PageSize;
    public int TotalRecord;
}
