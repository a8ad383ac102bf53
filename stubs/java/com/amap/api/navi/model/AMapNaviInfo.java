package com.amap.api.navi.model;

/**
 * Stand-in for the navigation SDK's AMapNaviInfo: the guidance state of a running session (older form). The app only passes it through
 * listener signatures, so it carries no data.
 */
public class AMapNaviInfo {
}
