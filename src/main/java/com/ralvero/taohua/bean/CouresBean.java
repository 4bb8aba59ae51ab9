/*
 * Maps a paged response of entries that each have a category name, id, title, text content, cover
 * string and a boxed hot count. Data holds the counters and the item list; DataBean items add a
 * local isCollection flag not present in the sample. The item shape is identical to
 * RecommendCasesBean's, but the classes are separate, so a change to one does not carry over to
 * the other.
 */
package com.ralvero.taohua.bean;

import java.io.Serializable;
import java.util.List;

public class CouresBean implements Serializable {


    /**
     * code : 0
     * content : string
     * sign : string
     * data : {"pageIdx":0,"pageSize":0,"pageCount":0,"dataSum":0,"dataCount":0,"data":[{"cname":"string","id":0,"title":"string","content":"string","cover":"string","hot":0}]}
     */

    private Integer code;
    private String content;
    private String sign;
    /**
     * Null when the payload lacks a data object, which callers must check before walking to the
     * item list.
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
     * The paging counters are boxed Integers and null when absent; unboxing one of them in
     * arithmetic throws NullPointerException.
     */
    public static class Data implements Serializable {
        /**
         * pageIdx : 0
         * pageSize : 0
         * pageCount : 0
         * dataSum : 0
         * dataCount : 0
         * data : [{"cname":"string","id":0,"title":"string","content":"string","cover":"string","hot":0}]
         */

        private Integer pageIdx;
        private Integer pageSize;
        private Integer pageCount;
        private Integer dataSum;
        private Integer dataCount;
        /**
         * Page items in payload order; may be null or empty.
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

        public static class DataBean implements Serializable {
            /**
             * cname : string
             * id : 0
             * title : string
             * content : string
             * cover : string
             * hot : 0
             */

            private String cname;
            /**
             * Primitive int, so an absent id reads as 0.
             */
            private int id;
            private String title;
            private String content;
            /**
             * Held as a plain string; nothing here validates it as a URL or path.
             */
            private String cover;
            /**
             * Boxed and null when absent, so sort or compare it only after a null check.
             */
            private Integer hot;
            /**
             * Defaults to false and is not part of the sample; it is read through isCollection()
             * and changed only by setCollection().
             */
            private boolean isCollection;

            public String getCname() {
                return cname;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCover() {
                return cover;
            }

            public Integer getHot() {
                return hot;
            }

            /**
             * JavaBeans naming makes this the getter of a property called collection, not
             * isCollection, which matters to any mapper that works from accessors.
             */
            public boolean isCollection() {
                return isCollection;
            }

            public void setCollection(boolean collection) {
                isCollection = collection;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setHot(Integer hot) {
                this.hot = hot;
            }
        }
    }
}
