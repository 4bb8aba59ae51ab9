/*
 * Holds the parsed chat-script response as a list of groups, each with a title, a description and
 * its own tag list. Every field is private and has only a getter.
 */
package com.ralvero.taohua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Chat-script groups, each with its tags.
 */
public class ChatScriptBean implements Serializable {

    /**
     * data : [{"title":"string","description":"string","tags":[{"id":0,"title":"string"}]}]
     */

    private List<Data> data;

    /**
     * Stays null when nothing fills it, so callers need a null check before iterating.
     */
    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String title;
        private String description;
        private List<Tags> tags;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public List<Tags> getTags() {
            return tags;
        }

        /**
         * A tag id is the tid of that tag's chat scripts.
         */
        public static class Tags implements Serializable {
            /**
             * Left at 0 when the response has no id for the tag.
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
}
