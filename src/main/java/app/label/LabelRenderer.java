/*
 * A drawing helper for a view: the view passes itself and its canvas to draw each time it renders,
 * and colors or texts set through the setters show on the next draw. Sizes are fixed at
 * construction from the display density, and attrs is not read.
 */
package app.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a label band turned 45 degrees across its view, with a title line over a content line.
 * The band is twice labelLength long, the diagonal of a square view of side labelLength * sqrt(2).
 */
public class LabelRenderer {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float labelLength;
    private final float labelHeight;
    private String textTitle = "";
    private String textContent = "";

    public LabelRenderer(Context context, AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: at density 2, labelLength is 80 px, so the band spans 160 px, labelHeight is 48
        // px and the text size is 18 px.
        labelLength = 40 * density;
        labelHeight = 24 * density;
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(9 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public float getLabelLength() {
        return labelLength;
    }

    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    public void setTextContent(String text) {
        // Null becomes an empty string, so draw never hands null to drawText.
        textContent = text == null ? "" : text;
    }

    public void setTextTitle(String text) {
        textTitle = text == null ? "" : text;
    }

    public void draw(View view, Canvas canvas) {
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        canvas.save();
        // A negative angle turns the canvas counterclockwise about the view's centre, so the band
        // runs from lower left to upper right; save and restore keep the rotation out of any later
        // drawing.
        canvas.rotate(-45, cx, cy);
        canvas.drawRect(cx - labelLength, cy - labelHeight / 2, cx + labelLength, cy + labelHeight / 2, backgroundPaint);
        // The title's baseline sits one descent above the centre, so its lowest strokes end on the
        // centre line. The content's baseline sits one ascent below it, so its tallest strokes
        // start there and the two lines meet in the band's middle.
        canvas.drawText(textTitle, cx, cy - textPaint.descent(), textPaint);
        canvas.drawText(textContent, cx, cy - textPaint.ascent(), textPaint);
        canvas.restore();
    }
}
