/*
 * Holds the parsed list of hot search keywords.
 */
package com.ralvero.taohua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Hot search keywords.
 */
public class SearchBean implements Serializable {

    /**
     * data : [{"keyword":"string"}]
     */

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * Null when the entry has no keyword.
         */
        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }
}
