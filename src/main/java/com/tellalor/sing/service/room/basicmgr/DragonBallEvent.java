/*
 * Carries a dragon-ball result on the event bus: the player id, the ball values and the type, with
 * the array kept as the same reference that was passed in.
 */
package com.tellalor.sing.service.room.basicmgr;

public class DragonBallEvent {

    public long id;
    public int[] dragonBall;
    public int type;

    public DragonBallEvent(long id, int[] dragonBall, int type) {
        this.id = id;
        this.dragonBall = dragonBall;
        this.type = type;
    }

    public int[] getDragonBall() {
        return dragonBall;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
