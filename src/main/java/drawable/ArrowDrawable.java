/*
 * Draws a filled downward arrow with the inherited paint. Its outline is a Path sized to the
 * bounds, rebuilt only when the bounds' width or height change.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends PaintDrawable {

    public ArrowDrawable() {
        super();
    }

    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();

        // Shaft thickness is 30/225 of the width in integer math: width 225 gives 30 and width 90
        // gives 12.
        int stroke = width * 30 / 225;
        if (cachedWidth != width || cachedHeight != height) {
            // 0.70710677 is cos 45°. radius sets how far the head's inner corners step in for a
            // stroke measured at 45°, and rectRadius keeps the shaft's lower end that far above
            // the tip.
            float radius = 0.70710677f * stroke;
            float rectRadius = stroke / 0.70710677f;

            path.reset();
            // The outline starts at the tip at bottom centre, runs round the left half of the
            // head, up the shaft and back down the right half. Coordinates start at (0, 0), not at
            // the bounds' left and top.
            path.moveTo(width / 2f, height);
            path.lineTo(0, height / 2f);
            path.lineTo(radius, height / 2f - radius);
            path.lineTo(width / 2f - stroke / 2f, height - rectRadius - stroke / 2f);
            path.lineTo(width / 2f - stroke / 2f, 0);
            path.lineTo(width / 2f + stroke / 2f, 0);
            path.lineTo(width / 2f + stroke / 2f, height - rectRadius - stroke / 2f);
            path.lineTo(width - radius, height / 2f - radius);
            path.lineTo(width, height / 2f);
            path.close();

            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.drawPath(path, paint);
    }

}
