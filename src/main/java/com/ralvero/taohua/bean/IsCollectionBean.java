/*
 * Wraps a response whose data holds one boxed isCollection flag inside the usual code, content and
 * sign envelope; the shape matches CollectionBean, differing only in the nested class name Data.
 */
package com.ralvero.taohua.bean;

import java.io.Serializable;

public class IsCollectionBean implements Serializable {

    /**
     * code : 0
     * content : string
     * sign : string
     * data : {"isCollection":true}
     */

    private Integer code;
    private String content;
    private String sign;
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

    public static class Data implements Serializable {
        /**
         * isCollection : true
         */

        private Boolean isCollection;

        /**
         * May return null as well as true or false; test it with Boolean.TRUE.equals rather than
         * unboxing, which throws on null.
         */
        public Boolean getCollection() {
            return isCollection;
        }

        public void setCollection(Boolean isCollection) {
            this.isCollection = isCollection;
        }
    }
}
