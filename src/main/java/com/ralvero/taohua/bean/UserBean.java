/*
 * Holds a user's avatar URL, numeric id and nickname, filled either through the all-arguments
 * constructor or through the no-argument one plus setters; it does not implement Serializable.
 */
package com.ralvero.taohua.bean;

public class UserBean {

    /**
     * 头像
     */
    private String headUrl;
    /**
     * 用户id
     */
    private int userId;

    /**
     * 用户昵称
     */
    private String nickName;

    /**
     * Leaves userId at 0 and both strings null until the setters run.
     */
    public UserBean() {

    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getUserId() {
        return userId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public UserBean(String headUrl, int userId, String nickName) {
        this.headUrl = headUrl;
        this.userId = userId;
        this.nickName = nickName;
    }
}
