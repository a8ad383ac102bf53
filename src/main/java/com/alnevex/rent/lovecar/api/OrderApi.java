/*
 * Lazily creates one shared BaseApi bound to the module name Order, so its commands are sent under
 * /Order/.
 */
package com.alnevex.rent.lovecar.api;

public class OrderApi  extends BaseApi {

    private static OrderApi                                        instance                  = null;

    public static OrderApi getInstance() {
        if (instance == null) {
            instance = new OrderApi();
        }
        return instance;
    }
    private OrderApi() {
        super("Order");
    }


}
