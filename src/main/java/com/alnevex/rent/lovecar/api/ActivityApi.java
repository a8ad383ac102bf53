/*
 * Lazily creates one shared BaseApi bound to the module name Activity, so its httptask calls go
 * under the /Activity/ path.
 */
package com.alnevex.rent.lovecar.api;

public class ActivityApi  extends BaseApi {
    private static ActivityApi                                        instance                  = null;

    public static ActivityApi getInstance() {
        if (instance == null) {
            instance = new ActivityApi();
        }
        return instance;
    }

    private ActivityApi() {
        super("Activity");
    }
}
