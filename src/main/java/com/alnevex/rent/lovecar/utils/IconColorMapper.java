/*
 * Maps an icon code string to a colour resource ID by exact match against nine fixed codes.
 * Anything else, including null, falls back to theme_color.
 */
package com.alnevex.rent.lovecar.utils;

import com.alnevex.rent.lovecar.R;

public class IconColorMapper {
    public static int getIconColor(String iconCode){
        // Each literal holds a real backslash, a u and four hex digits, so codes must arrive in
        // that escaped text form; an unescaped character gets theme_color.
        if ("\\ue635".equals(iconCode)){
            return R.color.bolianzhuang;
        }else if ("\\ue62f".equals(iconCode)){
            return R.color.changguibaoyang;
        }else if ("\\ue62e".equals(iconCode)){
            return R.color.xiche;
        }else if ("\\ue632".equals(iconCode)){
            return R.color.huandianchi;
        }else if ("\\ue630".equals(iconCode)){
            return R.color.cheshenmeirong;
        }else if ("\\ue634".equals(iconCode)){
            return R.color.kongtiaoweixiu;
        }else if ("\\ue633".equals(iconCode)){
            return R.color.huandengpao;
        }else if ("\\ue631".equals(iconCode)){
            return R.color.buhuanluntai;
        }else if ("\\ue636".equals(iconCode)){
            return R.color.qita;
        }else {
            // A resource ID is returned, not a colour value; callers still have to resolve it
            // through the resources.
            return R.color.theme_color;
        }
    }
}
