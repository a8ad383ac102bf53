/*
 * Page of EnterpriseScoreCommentsModel entries with total, index and size counters.
 */
package com.alnevex.rent.lovecar.http.model.order;

import java.util.List;

public class ResponseEnterpriseScoreComments  {
    public int TotalRecord;
    public int PageIndex;
    public int PageSize;
    public List<EnterpriseScoreCommentsModel> Items;
}
