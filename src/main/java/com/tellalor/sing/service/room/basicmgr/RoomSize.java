/*
 * Holds a width and a height, and the one-argument constructor leaves height at its default of 0.
 */
package com.tellalor.sing.service.room.basicmgr;

public class RoomSize {
    public int width;
    public int height;

    public RoomSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public RoomSize(int width) {
        this.width = width;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
