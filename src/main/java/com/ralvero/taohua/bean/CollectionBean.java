/*
 * Wraps a response whose data carries a single isCollection flag inside the same code, content and
 * sign envelope as the other beans; its shape matches IsCollectionBean apart from the nested class
 * name.
 */
package com.ralvero.taohua.bean;

import java.io.Serializable;

public class CollectionBean implements Serializable {

    /**
     * code : 0
     * content : string
     * sign : string
     * data : {"isCollection":true}
     */

    private Integer code;
    private String content;
    private String sign;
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
         * isCollection : true
         */

        private Boolean isCollection;

        /**
         * Boxed, so it may return null as well as true or false; test it with Boolean.TRUE.equals
         * rather than unboxing it.
         */
        public Boolean getCollection() {
            return isCollection;
        }

        public void setCollection(Boolean isCollection) {
            this.isCollection = isCollection;
        }
    }
}
