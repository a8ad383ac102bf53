/*
 * Serializable holder for an order number, its report projects and advice text.
 */
package com.alnevex.rent.lovecar.http.model.order;

import java.io.Serializable;
import java.util.List;

public class ResponseGetReportOrders implements Serializable{
    private static final long serialVersionUID = 1L;
    public String OrderNO;
    /**
     * Serialization walks this list, so each CarReportModel, and the parts inside it, must also
     * serialize.
     */
    public List<CarReportModel> Projects;
    public String AdviseInfo;
}
