package com.alnevex.nutil.imagecache;

/**
 * One row of the image cache table; the field names are the column names.
 */
public class ImageCacheModel {
    /** Base64 of the image's URL; the primary key. */
    public String ID;
    /** The local file the image was saved to. */
    public String ImagePath;
    public float Zoom;
}
