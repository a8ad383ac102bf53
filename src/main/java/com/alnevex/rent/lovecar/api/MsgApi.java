/*
 * Lazily creates one shared BaseApi bound to the module name Msg, so its commands go under /Msg/.
 */
package com.alnevex.rent.lovecar.api;

public class MsgApi  extends BaseApi {

    private static MsgApi instance                  = null;

    public static MsgApi getInstance() {
        if (instance == null) {
            instance = new MsgApi();
        }
        return instance;
    }

    private MsgApi() {
        super("Msg");
    }
}
