/*
 * Lazily creates one shared BaseApi bound to the module name User, for commands under /User/.
 */
package com.alnevex.rent.lovecar.api;

public class UserApi extends BaseApi {

    private static UserApi instance = null;

    public static UserApi getInstance() {
        if (instance == null) {
            instance = new UserApi();
        }
        return instance;
    }

    private UserApi() {
        super("User");
    }
}
