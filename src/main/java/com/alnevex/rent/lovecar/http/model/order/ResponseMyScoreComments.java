/*
 * Page of MyScoreCommentModel entries with total, index and size counters.
 */
package com.alnevex.rent.lovecar.http.model.order;

import java.util.List;

public class ResponseMyScoreComments  {
    public int TotalRecord;
    public int PageIndex;
    public int PageSize;
    public List<MyScoreCommentModel> Items;
}
