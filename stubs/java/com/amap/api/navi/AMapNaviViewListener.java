package com.amap.api.navi;

/**
 * Stand-in for the navigation SDK's AMapNaviViewListener: what the navigation view reports to
 * the screen that holds it.
 */
public interface AMapNaviViewListener {
    void onNaviSetting();

    void onNaviCancel();

    boolean onNaviBackClick();

    void onNaviMapMode(int mode);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();

    void onLockMap(boolean locked);

    void onNaviViewLoaded();
}
