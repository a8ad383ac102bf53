/*
 * Flat holder for certificate data: company and order identifiers, vehicle details, contacts,
 * leave date and mileage, examiner, repair type, plus lists of completed items, parts and part
 * images. Field names mix snake_case and upper case, unlike the other models.
 */
package com.alnevex.rent.lovecar.http.model.order;

import java.util.List;

public class ResponseGetOrderCertInfo {
    public String service_hotline;
    public String corp_name;
    public String corp_id;
    public String cert_sn;
    public String orderno;
    public String vehicle_type;
    public String vehicle_nature;
    public String plate_num;
    public String tel_phone;
    public String plate_color;
    public String bill_code;
    public String delegate_name;
    /**
     * The only numeric scalar here; every other scalar, including is_change_part, is a string.
     */
    public int leave_mileage;
    public String leave_date;
    public String examiner;
    public String REPAIR_TYPE;
    public String is_change_part;
    /**
     * These three lists are null unless filled, so callers iterating them need a null check.
     */
    public List<CertCompleteItemsModel> completeitems;
    public List<CertPartsModel> parts;
    public List<CertPartImagesModel> partimages;
}
