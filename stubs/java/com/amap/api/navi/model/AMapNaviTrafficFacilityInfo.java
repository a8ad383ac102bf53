package com.amap.api.navi.model;

/**
 * Stand-in for the navigation SDK's AMapNaviTrafficFacilityInfo: a traffic facility ahead (camera, limit). The app only passes it through
 * listener signatures, so it carries no data.
 */
public class AMapNaviTrafficFacilityInfo {
}
