package com.amap.api.navi.model;

/**
 * Stand-in for the navigation SDK's AimLessModeStat: the statistics of driving without a route. The app only passes it through
 * listener signatures, so it carries no data.
 */
public class AimLessModeStat {
}
