/*
 * Maps a paged list response whose items have the same keys as EmojisBean's items, but types cover
 * and content as Object to match the {} placeholders in the sample. Only fields are declared, with
 * no accessors, so code outside the class cannot read or set the values directly.
 */
package com.ralvero.taohua.bean;

import java.io.Serializable;
import java.util.List;

public class CheckCollcectionEmojisBean implements Serializable {

    /**
     * code : 0
     * content : string
     * data : {"pageIdx":0,"pageSize":0,"pageCount":0,"dataSum":0,"dataCount":0,"data":[{"id":0,"title":"string","description":"string","cover":{},"pictures":["string"],"content":{},"weight":0,"available":true,"isCollection":true}]}
     * sign : string
     */

    private Integer code;
    private String content;
    private DataDTOX data;
    private String sign;

    public static class DataDTOX implements Serializable {
        /**
         * pageIdx : 0
         * pageSize : 0
         * pageCount : 0
         * dataSum : 0
         * dataCount : 0
         * data : [{"id":0,"title":"string","description":"string","cover":{},"pictures":["string"],"content":{},"weight":0,"available":true,"isCollection":true}]
         */

        private Integer pageIdx;
        private Integer pageSize;
        private Integer pageCount;
        private Integer dataSum;
        private Integer dataCount;
        private List<DataDTO> data;

        public static class DataDTO implements Serializable {

            private Integer id;
            private String title;
            private String description;
            /**
             * Typed Object, so the runtime type depends on what the deserializer builds for a JSON
             * object; Java serialization fails if that type is not Serializable.
             */
            private Object cover;
            private List<String> pictures;
            private Object content;
            private Integer weight;
            private Boolean available;
            private Boolean isCollection;
        }
    }
}
