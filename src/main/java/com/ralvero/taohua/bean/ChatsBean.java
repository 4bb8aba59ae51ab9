/*
 * Carries one chat line, its text and a boxed gender code that stays null when absent;
 * AccostChatsBean and UnFashionAbleBean both hold lists of it.
 */
package com.ralvero.taohua.bean;

import java.io.Serializable;

public class ChatsBean implements Serializable {
    private String content;
    private Integer gender;

    public String getContent() {
        return content;
    }

    public Integer getGender() {
        return gender;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

}
