/*
 * Holder for one old photo, one repair photo and a list of new photos.
 */
package com.alnevex.rent.lovecar.http.model.order;

import java.util.List;

public class CertPartImagesModel {
    public String OLD_PHOTO;
    public String REPAIR_PHOTO;
    public List<String> NEW_PHOTOs;
}
