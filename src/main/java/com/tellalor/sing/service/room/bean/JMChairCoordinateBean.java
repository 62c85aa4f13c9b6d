/*
 * Mutable serializable point with float x and y; both start at 0 until the setters are called.
 */
package com.tellalor.sing.service.room.bean;

import java.io.Serializable;

/**
 * 麦位 (或屏幕中心) 在屏幕上的坐标, 礼物动画飞向这里
 */
public class JMChairCoordinateBean implements Serializable {
    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
