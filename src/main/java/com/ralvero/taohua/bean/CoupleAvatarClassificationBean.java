/*
 * Holds the parsed couple-avatar category list. Each entry has a numeric id, a title and a cover
 * string, and each has getters only.
 */
package com.ralvero.taohua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Couple-avatar categories.
 */
public class CoupleAvatarClassificationBean implements Serializable {

    /**
     * data : [{"id":0,"title":"string","cover":"string"}]
     */

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        /**
         * Left at 0 when the entry has no id.
         */
        private int id;
        private String title;
        private String cover;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }
    }
}
