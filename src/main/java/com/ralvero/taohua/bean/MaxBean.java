/*
 * Pairs a double value with an int position, both set by the only constructor and changeable
 * through setters; the class has no no-argument constructor.
 */
package com.ralvero.taohua.bean;

import java.io.Serializable;

public class MaxBean implements Serializable {

    private double maxNum;
    private int position;

    public MaxBean(double maxNum, int position) {
        this.maxNum = maxNum;
        this.position = position;
    }

    public double getMaxNum() {
        return maxNum;
    }

    public int getPosition() {
        return position;
    }

    public void setMaxNum(double maxNum) {
        this.maxNum = maxNum;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
