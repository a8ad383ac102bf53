package com.amap.api.navi.model;

/**
 * Stand-in for the navigation SDK's AMapLaneInfo: a lane's guidance data. The app only passes it through
 * listener signatures, so it carries no data.
 */
public class AMapLaneInfo {
}
