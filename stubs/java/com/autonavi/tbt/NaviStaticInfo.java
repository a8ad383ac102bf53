package com.autonavi.tbt;

/**
 * Stand-in for the navigation engine's NaviStaticInfo: the trip statistics given on arrival. The app only passes it through
 * listener signatures, so it carries no data.
 */
public class NaviStaticInfo {
}
