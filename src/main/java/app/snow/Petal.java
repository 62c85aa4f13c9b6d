/*
 * Models one falling sprite. create places it at a random point with a near-downward heading, a
 * speed and a size. Each drawPetal call first moves it through update and then draws a scaled copy
 * of a bitmap resource at its position. update nudges the heading by a small random amount on
 * every step. When isInside reports that the sprite has left the area, resetPosition puts it back
 * just above the top edge at a random x. Only position and angle change after construction.
 */
package app.snow;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

import com.dalsarel.core.ResourceTool;

public class Petal {
    public final Point position;
    /**
     * Heading in radians, where PI / 2 points down the canvas. update and resetPosition both
     * change it.
     */
    public float angle;
    public final float speed;
    public final float size;
    public final Paint paint;
    public final RandomUtils random;

    public Petal(RandomUtils random, Point position, float angle, float speed, float size, Paint paint) {
        this.random = random;
        this.position = position;
        this.angle = angle;
        this.speed = speed;
        this.size = size;
        this.paint = paint;
    }

    /**
     * width and height must be positive, because nextIntBelow rejects a bound of zero or less.
     * Speed falls in [2, 4) and size in [7, 20).
     */
    public static Petal create(int width, int height, Paint paint) {

        RandomUtils random = new RandomUtils();
        int x = random.nextIntBelow(width);
        int y = random.nextIntBelow(height);
        Point position = new Point(x, y);
        // roughly downward, within 0.05 rad of PI / 2
        float angle = random.nextFloatUpTo(25) / 25 * 0.1f + (float) Math.PI / 2 - 0.05f;
        float speed = random.nextFloatBetween(2, 4);
        float size = random.nextFloatBetween(7, 20);
        return new Petal(random, position, angle, speed, size, paint);
    }

    /**
     * The petal moves one step before each draw, so how often this is called sets how fast it
     * falls. petalSpecie 0 gives a width of 1.5 × size and a height of width / 1.17, so size 10
     * gives 15 by about 12.8. Species 1 gives a 1.5 × size square and species 2 a 1.7 × size
     * square. Any other value keeps the 1.5 × size square. Both sizes pass through
     * ResourceTool.dp2px before scaling, and the bitmap's top-left corner is drawn at position.
     */
    public void drawPetal(Resources r, Canvas canvas, int specieRes, int petalSpecie) {
        update(canvas.getWidth(), canvas.getHeight());
        float height = size * 1.5f;
        float width = size * 1.5f;

        if (petalSpecie == 0) {
            width = size * 1.5f;
            height = width / 1.17f;
        } else if (petalSpecie == 1) {
            width = size * 1.5f;
            height = size * 1.5f;
        } else if (petalSpecie == 2) {
            width = size * 1.7f;
            height = size * 1.7f;
        }
        Bitmap flower = scaleBitmap(BitmapFactory.decodeResource(r, specieRes), ResourceTool.dp2px(width), ResourceTool.dp2px(height));
        canvas.drawBitmap(flower, position.x, position.y, paint);

    }

    public final boolean isInside(int width, int height) {
        // The petal counts as inside while x lies in [-size - 1, width - size], y is at least
        // -size - 1, and y - size is below height. With size 10 and width 100, x may run from -11
        // to 90.
        return position.x >= -size-1 && position.x + size <= width && position.y >= -size-1 && position.y - size < height;
    }

    public final void update(int width, int height) {
        // Velocity comes from the heading before this step's jitter, so a turn shows up only on
        // the next frame.
        double vx = speed * Math.cos(angle);
        double vy = speed * Math.sin(angle);
        // Jitter lies in [-0.0025, 0.0025) radians per step.
        angle += random.nextFloatBetween(-25, 25) / 10000.0f;
        // Casting truncates toward zero. With x = 10, vx = 0.9 gives 10, but vx = -0.5 gives 9.
        position.set((int) ((double) position.x + vx), (int) ((double) position.y + vy));

        if (!isInside(width, height)) {
            resetPosition(width);
        }
    }

    public final void resetPosition(int width) {
        position.x = random.nextIntBelow(width);
        // Truncation toward zero means size 7.5 gives y = -8, which still passes the y >= -size -
        // 1 test in isInside.
        position.y = (int) (-size-1);
        // nextFloatUpTo(25) / 25 is uniform in [0, 1), so the heading falls in [PI / 2 - 0.05, PI
        // / 2 + 0.05). A draw of 12.5 gives exactly PI / 2, straight down.
        angle = random.nextFloatUpTo(25) / 25 * 0.1f + (float) Math.PI / 2 - 0.05f;
    }

    /**
     * Scale factors are target over source per axis: a 100 px wide bitmap asked for 30 px scales
     * by 0.3. The final true turns on filtering while scaling.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleX = newWidth / width;
        float scaleY = newHeight / height;
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
