/*
 * Data attached to a map marker: the enterprise ID reported on click, and Leibie, which picks the
 * window colours.
 */
package com.alnevex.rent.lovecar.ui.model;

import java.io.Serializable;

public class InfoWindowModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public String enterpriseID;
    public int Leibie;
}
