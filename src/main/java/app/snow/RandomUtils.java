/*
 * Draws random numbers from a single Random shared by every instance through the static RANDOM.
 */
package app.snow;

import java.util.Random;

public class RandomUtils {
    public static final Random RANDOM = new Random();

    /**
     * The bounds may come in either order, so (4, 2) acts like (2, 4). The result lies in [min,
     * max).
     */
    public float nextFloatBetween(float start, float end) {
        float min = Math.min(start, end);
        float max = Math.max(start, end);
        return nextFloatUpTo(max - min) + min;
    }

    public float nextFloatUpTo(float end) {
        return RANDOM.nextFloat() * end;
    }

    public int nextIntBelow(int end){
        return RANDOM.nextInt(end);
    }
}
