/*
 * Maps a response carrying one titled chat group, with the same title and chats keys as an
 * AccostChatsBean item but without an id or paging, inside the code, content and sign envelope.
 */
package com.ralvero.taohua.bean;

import java.io.Serializable;
import java.util.List;

public class UnFashionAbleBean implements Serializable {

    /**
     * code : 0
     * content : string
     * sign : string
     * data : {"title":"string","chats":[{"content":"string","gender":0}]}
     */

    private Integer code;
    private String content;
    private String sign;
    /**
     * Null when the payload lacks a data object; check it before reading the title or chats.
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
         * title : string
         * chats : [{"content":"string","gender":0}]
         */

        private String title;
        /**
         * Reuses ChatsBean, so edits to that class change this payload shape too; the list may be
         * null or empty.
         */
        private List<ChatsBean> chats;

        public String getTitle() {
            return title;
        }

        public List<ChatsBean> getChats() {
            return chats;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setChats(List<ChatsBean> chats) {
            this.chats = chats;
        }

    }
}
