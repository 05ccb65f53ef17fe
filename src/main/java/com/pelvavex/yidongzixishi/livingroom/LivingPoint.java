/*
 * Immutable point: x, y and color are final, set once in the constructor and returned unchanged,
 * so parsing them is left to callers.
 */
package com.pelvavex.yidongzixishi.livingroom;

/**
 * 白板笔迹上的一个点：坐标和线段颜色（十六进制），都是服务端下发的原文
 */
public class LivingPoint {
    private final String x;
    private final String y;
    private final String color;

    public LivingPoint(String x, String y, String color) {
        this.x = x;
        this.y = y;
        this.color = color;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public String getColor() {
        return color;
    }
}
