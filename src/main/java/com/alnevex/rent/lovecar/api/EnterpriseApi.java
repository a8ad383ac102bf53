/*
 * Lazily creates one shared BaseApi bound to the module name Enterprise, which the enterprise
 * search and detail requests use.
 */
package com.alnevex.rent.lovecar.api;

public class EnterpriseApi extends BaseApi {

    private static EnterpriseApi instance = null;

    public static EnterpriseApi getInstance() {
        if (instance == null) {
            instance = new EnterpriseApi();
        }
        return instance;
    }

    private EnterpriseApi() {
        super("Enterprise");
    }
}
