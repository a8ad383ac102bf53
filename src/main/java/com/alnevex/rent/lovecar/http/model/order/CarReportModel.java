/*
 * Serializable holder for one report project: status, degree, id, name, price, time, its part list
 * and a local selection flag.
 */
package com.alnevex.rent.lovecar.http.model.order;

import java.io.Serializable;
import java.util.List;

public class CarReportModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public int Status;//正常状态为0，质保状态为1
    public String Degree;
    public String ProjectId;
    public String ProjectName;
    public double Price;
    public double NeedTime;
    /**
     * For instances to serialize, this list and its CarReportProjectParts elements must be
     * serializable too.
     */
    public List<CarReportProjectParts> ProjectParts;
    /**
     * Transient, so Java deserialization leaves it at false, which matches its initial value here.
     */
    public transient boolean isSelect = false;
}
