/*
 * Holds an image resource id and a style text for one couple-avatar type, with getters and
 * setters, and is Serializable so it can be put into a Bundle or Intent.
 */
package com.ralvero.taohua.home;

import java.io.Serializable;

/**
 * 情侣类型的实列化
 */
public class CoupleAvatarEmtry implements Serializable {


    private String imageStyle;
    /**
     * Note that the two-argument constructor takes imageRes first and imageStyle second.
     */
    private int imageRes;


    /**
     * Leaves imageStyle null and imageRes 0 until the setters are called.
     */
    public CoupleAvatarEmtry() {
    }

    public String getImageStyle() {
        return imageStyle;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageStyle(String imageStyle) {
        this.imageStyle = imageStyle;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public CoupleAvatarEmtry(int imageRes, String imageStyle) {
        this.imageRes = imageRes;
        this.imageStyle = imageStyle;

    }
}
