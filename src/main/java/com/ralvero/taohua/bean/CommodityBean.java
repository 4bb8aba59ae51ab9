/*
 * Holds the parsed membership response, whose goods list sits one level down inside a data object.
 * Each goods entry is read-only and carries an id, a description and three integer amounts.
 */
package com.ralvero.taohua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Membership goods. Prices are in fen.
 */
public class CommodityBean implements Serializable {

    /**
     * data : {"goods":[{"id":0,"desc":"string","actualPrice":0,"amountPerDay":0,"payPercentage":0}]}
     */

    private Data data;

    /**
     * Null when the response has no data object, and getGoods cannot be reached without a check.
     */
    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<Goods> goods;

        public List<Goods> getGoods() {
            return goods;
        }

        public static class Goods implements Serializable {
            private int id;
            private String desc;
            /**
             * Example: a value of 1990 is 19.90 yuan.
             */
            private int actualPrice;
            private int amountPerDay;
            private int payPercentage;

            public int getId() {
                return id;
            }

            public String getDesc() {
                return desc;
            }

            public int getActualPrice() {
                return actualPrice;
            }

            public int getAmountPerDay() {
                return amountPerDay;
            }

            public int getPayPercentage() {
                return payPercentage;
            }
        }
    }
}
