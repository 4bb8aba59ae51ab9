/*
 * Maps a response whose data holds two boxed integer counters, count and renewals, inside the
 * code, content and sign envelope.
 */
package com.ralvero.taohua.bean;

import java.io.Serializable;

public class RenwalsBean implements Serializable  {

    /**
     * code : 0
     * content : string
     * sign : string
     * data : {"count":0,"renewals":0}
     */

    private Integer code;
    private String content;
    private String sign;
    /**
     * Null when the payload has no data object.
     */
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getSign() {
        return sign;
    }

    public Data getData() {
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

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Both counters are Integer, so each may be null when its key is missing; unboxing null in
     * arithmetic throws NullPointerException.
     */
    public static class Data implements Serializable {
        /**
         * count : 0
         * renewals : 0
         */

        private Integer count;
        private Integer renewals;

        /**
         * Returns the stored box unchanged; no default of 0 is substituted.
         */
        public Integer getCount() {
            return count;
        }

        public Integer getRenewals() {
            return renewals;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setRenewals(Integer renewals) {
            this.renewals = renewals;
        }
    }
}
