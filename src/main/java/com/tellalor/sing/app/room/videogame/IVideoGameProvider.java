/*
 * Holds a gaming flag and a view type through getter and setter pairs, and shows the game
 * controller in a given context.
 */
package com.tellalor.sing.app.room.videogame;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface IVideoGameProvider {
    public boolean isGaming();
    public void setGaming(boolean isGaming);
    public int getViewType();
    public void setViewType(int viewType);
    public void showGameController(@NotNull Context cxt);
}
