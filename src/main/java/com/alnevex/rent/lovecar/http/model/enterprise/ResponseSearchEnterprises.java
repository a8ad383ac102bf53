package com.alnevex.rent.lovecar.http.model.enterprise;

import java.util.List;

//搜索门店的model
public class ResponseSearchEnterprises {
	/**
	 * Items holds this page's entries; the three ints are paging counters that default to 0.
	 */
	public List<CompanyInfoModel> Items;
	public int PageIndex;
	public int PageSize;
	public int TotalRecord = 0;
}
