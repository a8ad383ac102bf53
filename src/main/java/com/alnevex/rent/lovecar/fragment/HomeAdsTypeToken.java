/*
 * A Gson TypeToken subclass that records List<ResponseGetAppAdsInfos>, so a JSON array can be
 * parsed into a typed list.
 */
package com.alnevex.rent.lovecar.fragment;

import com.alnevex.rent.lovecar.http.model.ads.ResponseGetAppAdsInfos;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class HomeAdsTypeToken
  extends TypeToken<List<ResponseGetAppAdsInfos>>
{
  final HomeFragment fragment;

  HomeAdsTypeToken(HomeFragment fragment)
  {
    super();
    this.fragment = fragment;
  }
}
