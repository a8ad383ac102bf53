/*
 * Project entry that keeps its flag, time, price and type values as strings rather than booleans
 * or numbers.
 */
package com.alnevex.rent.lovecar.http.model.order;

public class SubProjectTypeModel {
    public String NeedFixings;//false
    public String NeedTime;//0.0
    public String Price;//0.0
    public String ProjectContent;
    public String ProjectName;
    public String ProjectType;//0
}
