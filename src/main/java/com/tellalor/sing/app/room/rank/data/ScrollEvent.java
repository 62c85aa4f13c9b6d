/*
 * Mutable event holding one float ratio, set at construction and changeable later through its
 * setter.
 */
package com.tellalor.sing.app.room.rank.data;

public final class ScrollEvent
{
    private float ratio;

    public ScrollEvent(float ratio)
    {
        this.ratio = ratio;
    }

    public final float getRatio()
    {
        return this.ratio;
    }

    public final void setRatio(float ratio)
    {
        this.ratio = ratio;
    }
}
