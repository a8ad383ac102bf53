/*
 * One activity prize: numeric type, name and its PrizeBodysModel entries.
 */
package com.alnevex.rent.lovecar.http.model.activity;

import java.util.List;

public class ResponseGetActivityPrizes {
    public int Prizetype;
    public String Prizename;
    public List<PrizeBodysModel> PrizeBodys;
}
