/*
 * Holder for a part's code, name and int count.
 */
package com.alnevex.rent.lovecar.http.model.order;

/**
 * 当前车辆的配件列表
 */
public class CertPartsModel {
    public String PART_CODE;
    public String PART_NAME;
    public int PART_COUNT;
}
