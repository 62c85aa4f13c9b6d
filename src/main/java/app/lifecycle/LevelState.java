/*
 * Tracks an integer level for an owner object and answers threshold tests on it. state starts at
 * 1000, so every range test is false until setState or resetState lowers it.
 */
package app.lifecycle;

public class LevelState {
    public int limit = 1000;
    public int state = 1000;
    public Object owner;

    public LevelState(Object object) {
        owner = object;
    }

    public final boolean isAtMost(int level) {
        return state <= level;
    }

    public final boolean isAbove(int level) {
        return state > level;
    }

    /**
     * This is true only for 0 and 1, because the test is -1 < state <= 1.
     */
    public boolean isInRangeOfOne() {
        return isAtMost(1) && isAbove(-1);
    }

    public boolean isInRangeOfTwo() {
        return isAtMost(2) && isAbove(-2);
    }

    public boolean isInRangeOfFour() {
        return isAtMost(4) && isAbove(-4);
    }

    public boolean isAtMostMinusOne() {
        return isAtMost(-1);
    }

    public boolean isAtMostMinusTwo() {
        return isAtMost(-2);
    }

    /**
     * After the reset, isAtMostMinusTwo is true but isInRangeOfFour is false, because -4 > -4
     * fails.
     */
    public void resetState() {
        setState(-4);
    }

    public final void setState(int state) {
        this.state = state;
    }




}
