package com.amap.api.navi.model;

/**
 * Stand-in for the navigation SDK's AMapNaviStaticInfo: the trip statistics given on arrival. The app only passes it through
 * listener signatures, so it carries no data.
 */
public class AMapNaviStaticInfo {
}
