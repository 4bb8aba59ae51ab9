/*
 * Holds one deserialized response: a status code, a content string and a sign string around a page
 * of titled chat groups, each group carrying its own list of ChatsBean lines. Data nests inside
 * the envelope and DataBean inside Data, so a reader calls getData(), then getData() again for the
 * list, then getChats() on each group. Every level implements Serializable so the whole graph can
 * be serialized together.
 */
package com.ralvero.taohua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope for a paged list of titled chat groups. The sample below shows the expected
 * JSON shape.
 */
public class AccostChatsBean implements Serializable {


    /**
     * code : 0
     * content : string
     * sign : string
     * data : {"pageIdx":0,"pageSize":0,"pageCount":0,"dataSum":0,"dataCount":0,"data":[{"id":0,"title":"string","chats":[{"content":"string","gender":0}]}]}
     */

    private Integer code;
    private String content;
    private String sign;
    /**
     * Null until set or when the payload lacks a data object, so check it before reading the page.
     */
    private Data data;

    /**
     * Returns the boxed code as stored; it is null if the key was absent, and comparing it against
     * an int unboxes it, which throws NullPointerException on null.
     */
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
     * Page wrapper whose five counters are boxed Integers; the group list sits under a field also
     * named data, so getData().getData() yields the groups.
     */
    public static class Data implements Serializable {
        /**
         * pageIdx : 0
         * pageSize : 0
         * pageCount : 0
         * dataSum : 0
         * dataCount : 0
         * data : [{"id":0,"title":"string","chats":[{"content":"string","gender":0}]}]
         */

        private Integer pageIdx;
        private Integer pageSize;
        private Integer pageCount;
        private Integer dataSum;
        private Integer dataCount;
        /**
         * Groups on this page in payload order; it may be null or empty, and callers should handle
         * both before iterating.
         */
        private List<DataBean> data;

        public Integer getPageIdx() {
            return pageIdx;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public Integer getPageCount() {
            return pageCount;
        }

        public Integer getDataSum() {
            return dataSum;
        }

        public Integer getDataCount() {
            return dataCount;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setPageIdx(Integer pageIdx) {
            this.pageIdx = pageIdx;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageCount(Integer pageCount) {
            this.pageCount = pageCount;
        }

        public void setDataSum(Integer dataSum) {
            this.dataSum = dataSum;
        }

        public void setDataCount(Integer dataCount) {
            this.dataCount = dataCount;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One titled group whose chats list holds ChatsBean entries, which must also be
         * Serializable for serializing this class to succeed.
         */
        public static class DataBean implements Serializable{
            /**
             * id : 0
             * title : string
             * chats : [{"content":"string","gender":0}]
             */

            private Integer id;
            private String title;
            /**
             * Shares ChatsBean with UnFashionAbleBean, so changing ChatsBean alters both payload
             * shapes.
             */
            private List<ChatsBean> chats;

            public Integer getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public List<ChatsBean> getChats() {
                return chats;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setChats(List<ChatsBean> chats) {
                this.chats = chats;
            }


        }
    }
}
