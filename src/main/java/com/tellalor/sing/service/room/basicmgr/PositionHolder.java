/*
 * Carries one int position set at construction, read through the field.
 */
package com.tellalor.sing.service.room.basicmgr;

public class PositionHolder{

    public int position;

    public PositionHolder(int position) {
        this.position = position;
    }

}
