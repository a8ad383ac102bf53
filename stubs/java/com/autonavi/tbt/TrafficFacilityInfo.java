package com.autonavi.tbt;

/**
 * Stand-in for the navigation engine's TrafficFacilityInfo: a traffic facility ahead. The app only passes it through
 * listener signatures, so it carries no data.
 */
public class TrafficFacilityInfo {
}
