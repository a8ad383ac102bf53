package com.amap.api.navi.model;

/**
 * Stand-in for the navigation SDK's AMapNaviCross: the picture of a junction ahead. The app only passes it through
 * listener signatures, so it carries no data.
 */
public class AMapNaviCross {
}
