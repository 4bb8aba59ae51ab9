/*
 * Holds the parsed course categories: a flat list of id and title pairs, read through getters
 * only.
 */
package com.ralvero.taohua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Course categories.
 */
public class CouresClassficationBean implements Serializable {

    /**
     * data : [{"id":0,"title":"string"}]
     */

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * Left at 0 when the entry has no id.
         */
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
