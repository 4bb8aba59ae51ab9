/*
 * Maps a paged response of emoji entries, each with an id, title, description, cover, a list of
 * picture strings, content text, a weight, an availability flag and an isCollection flag. Data
 * holds the paging counters and the item list, and DataBean is the item. Unlike the avatar and
 * case beans, the sample here includes isCollection, so a payload can set it. All levels implement
 * Serializable.
 */
package com.ralvero.taohua.bean;

import java.io.Serializable;
import java.util.List;

public class EmojisBean implements Serializable {

    /**
     * code : 0
     * content : string
     * sign : string
     * data : {"pageIdx":0,"pageSize":0,"pageCount":0,"dataSum":0,"dataCount":0,"data":[{"id":0,"title":"string","description":"string","cover":"string","pictures":["string"],"content":"string","weight":0,"available":true,"isCollection":true}]}
     */

    private Integer code;
    private String content;
    private String sign;
    /**
     * Null when the payload has no data object; check it before walking down to the items.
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
     * The counters are boxed and may be null; only the list under data holds the items.
     */
    public static class Data implements Serializable {
        /**
         * pageIdx : 0
         * pageSize : 0
         * pageCount : 0
         * dataSum : 0
         * dataCount : 0
         * data : [{"id":0,"title":"string","description":"string","cover":"string","pictures":["string"],"content":"string","weight":0,"available":true,"isCollection":true}]
         */

        private Integer pageIdx;
        private Integer pageSize;
        private Integer pageCount;
        private Integer dataSum;
        private Integer dataCount;
        /**
         * Items in payload order; both null and empty are possible.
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
         * CheckCollcectionEmojisBean lists the same keys but types cover and content as Object;
         * here both are String fields.
         */
        public static class DataBean implements Serializable {
            /**
             * id : 0
             * title : string
             * description : string
             * cover : string
             * pictures : ["string"]
             * content : string
             * weight : 0
             * available : true
             * isCollection : true
             */

            private Integer id;
            private String title;
            private String description;
            private String cover;
            /**
             * List of picture strings that may be null or empty.
             */
            private List<String> pictures;
            private String content;
            /**
             * Boxed and null when absent, so comparisons must guard against null before unboxing.
             */
            private Integer weight;
            /**
             * Boxed, so null when absent is a third state besides true and false.
             */
            private Boolean available;
            /**
             * Primitive, unlike the boxed flags in CollectionBean and IsCollectionBean, so a
             * missing value reads as false rather than null. Its accessors use the property name
             * collection, so a mapper reading accessors and one reading fields look for different
             * keys.
             */
            private boolean isCollection;

            /**
             * Boxed Integer, so an absent id reads as null here, unlike the primitive int ids in
             * the avatar and case beans.
             */
            public Integer getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getCover() {
                return cover;
            }

            public List<String> getPictures() {
                return pictures;
            }

            public String getContent() {
                return content;
            }

            public Integer getWeight() {
                return weight;
            }

            public Boolean getAvailable() {
                return available;
            }

            public boolean isCollection() {
                return isCollection;
            }

            public void setCollection(boolean collection) {
                isCollection = collection;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            /**
             * Keeps the passed reference, so later changes to that list are visible through
             * getPictures and the other way round.
             */
            public void setPictures(List<String> pictures) {
                this.pictures = pictures;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setWeight(Integer weight) {
                this.weight = weight;
            }

            public void setAvailable(Boolean available) {
                this.available = available;
            }
        }
    }
}
