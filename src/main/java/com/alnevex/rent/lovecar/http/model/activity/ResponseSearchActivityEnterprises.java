/*
 * Paged list of SearchActivityEnterpriseModel items with page fields; TotalRecord starts at 0.
 */
package com.alnevex.rent.lovecar.http.model.activity;

import java.util.List;

/**
 * 查询提车乐参与企业返回实体
 */
public class ResponseSearchActivityEnterprises {
    public List<SearchActivityEnterpriseModel> Items;
    public int TotalRecord = 0;
    public int PageIndex;
    public int PageSize;
}
