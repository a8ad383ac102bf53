/*
 * Lazily creates one shared BaseApi bound to the module name Pic, for commands under /Pic/.
 */
package com.alnevex.rent.lovecar.api;

public class PicApi extends  BaseApi {
    private static PicApi instance = null;

    public static PicApi getInstance() {
        if (instance == null) {
            instance = new PicApi();
        }
        return instance;
    }

    private PicApi() {
        super("Pic");
    }
}
