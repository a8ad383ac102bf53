package com.amap.api.navi.model;

/**
 * Stand-in for the navigation SDK's AimLessModeCongestionInfo: congestion ahead when driving without a route. The app only passes it through
 * listener signatures, so it carries no data.
 */
public class AimLessModeCongestionInfo {
}
