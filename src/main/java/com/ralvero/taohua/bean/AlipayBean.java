package com.ralvero.taohua.bean;

import java.io.Serializable;

/**
 * Envelope for a payment request. The data object holds the pay URL and trade number shown in the
 * sample below.
 */
public class AlipayBean implements Serializable {

    /**
     * code : 0
     * content : string
     * sign : string
     * data : {"payUrl":"string","tradeNo":"string"}
     */

    private Integer code;
    private String content;
    private String sign;
    /**
     * Null if the response has no data object.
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
     * Both strings stay null when their keys are missing, so check them before use.
     */
    public static class Data implements Serializable{
        /**
         * payUrl : string
         * tradeNo : string
         */

        private String payUrl;
        private String tradeNo;

        public String getPayUrl() {
            return payUrl;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }
    }
}
