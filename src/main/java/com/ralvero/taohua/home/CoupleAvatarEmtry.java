package com.ralvero.taohua.home;

import java.io.Serializable;

/**
 * 情侣类型的实列化
 */
public class CoupleAvatarEmtry implements Serializable {


    private String imageStyle;
    /**
     * Holds an int despite the name. Note that the two-argument constructor takes imageUrl first
     * and imageStyle second.
     */
    private int imageUrl;


    public CoupleAvatarEmtry() {
    }

    public String getImageStyle() {
        return imageStyle;
    }

    public int getImageUrl() {
        return imageUrl;
    }

    public void setImageStyle(String imageStyle) {
        this.imageStyle = imageStyle;
    }

    public void setImageUrl(int imageUrl) {
        this.imageUrl = imageUrl;
    }

    public CoupleAvatarEmtry(int imageUrl, String imageStyle) {
        this.imageUrl = imageUrl;
        this.imageStyle = imageStyle;

    }
}
