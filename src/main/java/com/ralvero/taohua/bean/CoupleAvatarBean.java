/*
 * Maps a paged response of avatar pairs: the envelope's Data holds paging counters and a list of
 * DataBean items, each with an id, two avatar strings and an availability flag. DataBean also
 * keeps an isCollection flag that the sample does not list, so it stays false unless set. All
 * three levels implement Serializable so the graph serializes as one.
 */
package com.ralvero.taohua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for a paged list of avatar pairs, as in the sample below.
 */
public class CoupleAvatarBean implements Serializable {


    /**
     * code : 0
     * content : string
     * sign : string
     * data : {"pageIdx":0,"pageSize":0,"pageCount":0,"dataSum":0,"dataCount":0,"data":[{"id":0,"avatar1":"string","avatar2":"string","available":true}]}
     */

    private Integer code;
    private String content;
    private String sign;
    /**
     * Null when the payload has no data object; check it before reading the counters or items.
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

    public static class Data implements Serializable {
        /**
         * pageIdx : 0
         * pageSize : 0
         * pageCount : 0
         * dataSum : 0
         * dataCount : 0
         * data : [{"id":0,"avatar1":"string","avatar2":"string","available":true}]
         */

        private Integer pageIdx;
        private Integer pageSize;
        private Integer pageCount;
        private Integer dataSum;
        private Integer dataCount;
        /**
         * Items on this page in payload order; null and empty must both be handled before
         * iterating.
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
         * One avatar pair with its id and flags; both avatar strings are stored as received, with
         * no check that either is set.
         */
        public static class DataBean implements Serializable {
            /**
             * id : 0
             * avatar1 : string
             * avatar2 : string
             * available : true
             */

            private int id;
            private String avatar1;
            private String avatar2;
            /**
             * Boxed, so it has three states: true, false, or null when absent.
             */
            private Boolean available;
            /**
             * Not in the sample; this primitive starts false and changes only through
             * setCollection. The accessors isCollection()/setCollection() name the JavaBeans
             * property collection while the field is isCollection, so whether a mapper fills it
             * depends on whether it reads fields or accessors.
             */
            private boolean isCollection;

            /**
             * Primitive int, so an id that was never set or is absent from the payload reads as 0,
             * not null, and cannot be told apart from a real id of 0.
             */
            public int getId() {
                return id;
            }

            public String getAvatar1() {
                return avatar1;
            }

            public String getAvatar2() {
                return avatar2;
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

            public void setId(int id) {
                this.id = id;
            }

            public void setAvatar1(String avatar1) {
                this.avatar1 = avatar1;
            }

            public void setAvatar2(String avatar2) {
                this.avatar2 = avatar2;
            }

            public void setAvailable(Boolean available) {
                this.available = available;
            }
        }
    }
}
