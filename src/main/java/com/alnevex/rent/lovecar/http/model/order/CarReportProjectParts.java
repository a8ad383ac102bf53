/*
 * Serializable pair of strings for a part's name and number.
 */
package com.alnevex.rent.lovecar.http.model.order;

import java.io.Serializable;

public class CarReportProjectParts implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Both fields are strings, so the number is kept as text and never parsed here.
     */
    public String Partsname;
    public String Partsnum;

}
