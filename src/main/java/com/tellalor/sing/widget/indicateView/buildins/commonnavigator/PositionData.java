package com.tellalor.sing.widget.indicateView.buildins.commonnavigator;

/**
 * Bounds of one title in the navigator's title container, and of its text inside it.
 */
public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentTop;
    public int contentRight;
    public int contentBottom;

    public int width() {
        return right - left;
    }

    public int horizontalCenter() {
        return left + width() / 2;
    }
}
