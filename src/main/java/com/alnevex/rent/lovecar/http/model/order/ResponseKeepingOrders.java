/*
 * Page of ResponseOrder entries plus three paging ints.
 */
package com.alnevex.rent.lovecar.http.model.order;

import java.util.List;

public class ResponseKeepingOrders {
    public int TotalRecord;
    public int PageIndex;
    public int PageSize;
    public List<ResponseOrder> Items;
}
