/*
 * Holder for a titled price entry with text content.
 */
package com.alnevex.rent.lovecar.http.model.enterprise;

public class SupportProjectPricesModel {
    public String Title;
    public double Price;
    public String Content;
}
