/*
 * Lazily creates one shared BaseApi bound to the module name Ads, so its commands are sent under
 * /Ads/.
 */
package com.alnevex.rent.lovecar.api;

public class AdsApi  extends BaseApi {
    private static AdsApi                                        instance                  = null;

    public static AdsApi getInstance() {
        if (instance == null) {
            instance = new AdsApi();
        }
        return instance;
    }

    private AdsApi() {
        super("Ads");
    }
}
