/*
 * Maps a response whose data carries a product id string, a boxed audit flag and an online value
 * that is a string rather than a boolean, inside the code, content and sign envelope.
 */
package com.ralvero.taohua.bean;

import java.io.Serializable;

public class ProductInfoBean implements Serializable {

    /**
     * code : 0
     * content : string
     * sign : string
     * data : {"productId":"string","audit":true,"online":"string"}
     */

    private Integer code;
    private String content;
    private String sign;
    /**
     * Null when the payload has no data object.
     */
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getSign() {
        return sign;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * productId : string
         * audit : true
         * online : string
         */

        private String productId;
        /**
         * Boxed, so it may be null besides true or false, and unboxing it directly risks
         * NullPointerException.
         */
        private Boolean audit;
        /**
         * A String, not a Boolean, so callers must compare its text rather than test it as a flag.
         */
        private String online;

        public String getProductId() {
            return productId;
        }

        public Boolean getAudit() {
            return audit;
        }

        public String getOnline() {
            return online;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setAudit(Boolean audit) {
            this.audit = audit;
        }

        public void setOnline(String online) {
            this.online = online;
        }
    }
}
