/*
 * Holder for two strings naming a repair type and item.
 */
package com.alnevex.rent.lovecar.http.model.order;

public class CertCompleteItemsModel {
    public String repair_type;
    public String repair_item;
}
