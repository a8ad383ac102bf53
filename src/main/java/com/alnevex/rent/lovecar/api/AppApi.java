/*
 * Lazily creates one shared BaseApi bound to the module name App, so its commands are sent under
 * /App/.
 */
package com.alnevex.rent.lovecar.api;

public class AppApi extends BaseApi {

    private static AppApi                                        instance                  = null;

    public static AppApi getInstance() {
        if (instance == null) {
            instance = new AppApi();
        }
        return instance;
    }

    private AppApi() {
        super("App");
    }
}
