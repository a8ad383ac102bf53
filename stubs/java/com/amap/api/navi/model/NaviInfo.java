package com.amap.api.navi.model;

/**
 * Stand-in for the navigation SDK's NaviInfo: the guidance state of a running session. The app only passes it through
 * listener signatures, so it carries no data.
 */
public class NaviInfo {
}
