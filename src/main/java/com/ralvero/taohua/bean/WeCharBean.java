/*
 * Carries a response as plain mutable fields: a top-level content, sign and numeric code, plus a
 * nested Data record of user profile values such as balances, location strings, identifiers, a
 * token and membership grade. Both classes only store and return what their setters are given,
 * with no validation, defaulting or derived values. Both implement Serializable so an instance can
 * travel through Java serialization, for example as an Android Bundle or Intent extra.
 */
package com.ralvero.taohua.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping fields stops previously serialized instances from deserializing.
 */
public class WeCharBean implements Serializable {

    private String content;
    private String sign;
    /**
     * Boxed, so it stays null when never set; unboxing it into an int without a null check throws
     * NullPointerException.
     */
    private Integer code;
    /**
     * Serializing this bean also serializes the nested Data, which is why Data implements
     * Serializable too; a non-serializable value here would throw NotSerializableException when
     * written.
     */
    private Data data;

    public String getContent() {
        return content;
    }

    public String getSign() {
        return sign;
    }

    public Integer getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Declared static, so it holds no reference to an enclosing WeCharBean and can be created and
     * serialized on its own.
     */
    public static class Data implements Serializable {

        private Integer pointBalance;
        private String headUrl;
        private Integer userType;
        private String remark;
        private String createTime;
        private Integer sex;
        /**
         * A primitive double, unlike the boxed numeric fields, so it reads 0.0 rather than null
         * when never set, and an absent value cannot be told apart from zero.
         */
        private double vipExpireDate;
        private String status;
        private String token;
        private String city;
        private String province;
        private String country;
        private String openId;
        private String updateTime;
        private String authorizationCode;
        private Integer rank;
        private String unionId;
        private Integer vipGrade;
        private Integer cashBalance;
        private Integer userId;
        private Integer appId;
        private Integer signSerialDay;
        private String alipayId;
        /**
         * Declared as Object, so any value type fits; when the enclosing object is serialized, the
         * stored value must itself be Serializable.
         */
        private Object phoneNum;
        private String createTimeTimestamp;
        private String invitationCode;
        private String nickName;

        public Integer getPointBalance() {
            return pointBalance;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public Integer getUserType() {
            return userType;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getSex() {
            return sex;
        }

        public double getVipExpireDate() {
            return vipExpireDate;
        }

        public String getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public String getCountry() {
            return country;
        }

        public String getOpenId() {
            return openId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getAuthorizationCode() {
            return authorizationCode;
        }

        public Integer getRank() {
            return rank;
        }

        public String getUnionId() {
            return unionId;
        }

        public Integer getVipGrade() {
            return vipGrade;
        }

        public Integer getCashBalance() {
            return cashBalance;
        }

        /**
         * Like the other Integer getters, this returns null rather than zero when the value was
         * never set.
         */
        public Integer getUserId() {
            return userId;
        }

        public Integer getAppId() {
            return appId;
        }

        public Integer getSignSerialDay() {
            return signSerialDay;
        }

        public String getAlipayId() {
            return alipayId;
        }

        /**
         * Callers must check the runtime type before casting, since the setter accepts any object.
         */
        public Object getPhoneNum() {
            return phoneNum;
        }

        public String getCreateTimeTimestamp() {
            return createTimeTimestamp;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * The setters accept null, which simply clears the field.
         */
        public void setPointBalance(Integer pointBalance) {
            this.pointBalance = pointBalance;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setUserType(Integer userType) {
            this.userType = userType;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }

        /**
         * Takes a primitive, so passing a null Double here throws NullPointerException at the call
         * site during unboxing.
         */
        public void setVipExpireDate(double vipExpireDate) {
            this.vipExpireDate = vipExpireDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setAuthorizationCode(String authorizationCode) {
            this.authorizationCode = authorizationCode;
        }

        public void setRank(Integer rank) {
            this.rank = rank;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public void setVipGrade(Integer vipGrade) {
            this.vipGrade = vipGrade;
        }

        public void setCashBalance(Integer cashBalance) {
            this.cashBalance = cashBalance;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public void setAppId(Integer appId) {
            this.appId = appId;
        }

        public void setSignSerialDay(Integer signSerialDay) {
            this.signSerialDay = signSerialDay;
        }

        public void setAlipayId(String alipayId) {
            this.alipayId = alipayId;
        }

        public void setPhoneNum(Object phoneNum) {
            this.phoneNum = phoneNum;
        }

        public void setCreateTimeTimestamp(String createTimeTimestamp) {
            this.createTimeTimestamp = createTimeTimestamp;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
