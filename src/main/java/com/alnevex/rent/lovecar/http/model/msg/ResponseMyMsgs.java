/*
 * Page of MsgModel entries plus total, index and size counters.
 */
package com.alnevex.rent.lovecar.http.model.msg;

import java.util.List;

public class ResponseMyMsgs {
    public int TotalRecord;
    public int PageIndex;
    public int PageSize;
    public List<MsgModel> Items;
}
