package com.amap.api.navi.model;

/**
 * Stand-in for the navigation SDK's AMapNaviLocation: a position matched to the route. The app only passes it through
 * listener signatures, so it carries no data.
 */
public class AMapNaviLocation {
}
