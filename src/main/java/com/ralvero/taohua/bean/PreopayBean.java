/*
 * Holds the parsed prepay response, two levels deep: data, then signature, then the six fields a
 * pay request needs. The class only exposes them through getters and never changes or checks them.
 */
package com.ralvero.taohua.bean;

import java.io.Serializable;

/**
 * WeChat prepay order: the signed fields of a pay request.
 */
public class PreopayBean implements Serializable {

    /**
     * data : {"signature":{"appid":"string","partnerid":"string","prepayid":"string","noncestr":"string","timestamp":"string","sign":"string"}}
     */

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private Signature signature;

        public Signature getSignature() {
            return signature;
        }

        public static class Signature implements Serializable {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * A number, so the response's round trip through Object cannot turn it into "1.69E9".
             */
            private long timestamp;
            /**
             * Passed through as returned. Nothing here computes it or compares it with the other
             * fields.
             */
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            /**
             * A caller that needs this as text has to convert it. String.valueOf on a long writes
             * every digit with no exponent.
             */
            public long getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
