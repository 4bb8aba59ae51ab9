/*
 * Holds the parsed list of recent-buyer entries, each made of an avatar string and a line of
 * content text.
 */
package com.ralvero.taohua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Recent buyers shown in the payment page ticker.
 */
public class PaymentsBean implements Serializable {

    /**
     * data : [{"avatar":"string","content":"string"}]
     */

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * Read only as a string; this class does no checking on its value.
         */
        private String avatar;
        private String content;

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }
    }
}
