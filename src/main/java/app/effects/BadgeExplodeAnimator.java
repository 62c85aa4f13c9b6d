/*
 * Animates a badge breaking apart. The constructor samples a bitmap into a grid of colored circles
 * centered on a point, and a 0-to-1 value animation over 500 ms drives them. On each update the
 * listener invalidates the badge view to request a redraw, and draw paints the current frame onto
 * a given canvas. Each frame jitters every particle and shrinks it toward zero. The view is held
 * weakly; if it is gone or not shown the animation cancels, and at the end the view's reset runs
 * if it still exists.
 */
package app.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import com.tellalor.sing.app.hall.view.badgeview.QBadgeView;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * 爆炸动画
 */
public class BadgeExplodeAnimator extends ValueAnimator {

    public Particle[][] particles;
    public WeakReference<QBadgeView> viewRef;

    public BadgeExplodeAnimator(Bitmap bitmap, PointF pointF, QBadgeView view){
        // A weak reference keeps a running animation from holding the view alive; every listener
        // checks it for null.
        viewRef = new WeakReference<>(view);
        setFloatValues(0F, 1f);
        super.setDuration(500);
        // createParticles recycles the bitmap, so the caller must not use it afterwards.
        particles = createParticles(bitmap, pointF);
        addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                View view = viewRef.get();
                if (view != null && view.isShown()) {
                    view.invalidate();
                }else {
                    // Cancelling also ends the animation, so onAnimationEnd still runs and resets
                    // the view if it is present.
                    cancel();
                }
            }

        });
        addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                QBadgeView view = viewRef.get();
                if(view != null) {
                    view.reset();
                }
            }
        });
    }

    public void draw(Canvas canvas) {
        for(int i=0; i< particles.length; i++) {
            for(int j=0; j<particles[i].length; j++) {
                // The animated value, running from 0 to 1, is read back by parsing its string
                // form.
                particles[i][j].drawFrame(Float.parseFloat(getAnimatedValue().toString()), canvas);
            }
        }

    }
    public final Particle[][] createParticles(Bitmap bitmap, PointF pointF) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The circle radius is a sixth of the shorter side: a 60x30 bitmap gives r = 5 and a grid
        // of 6 rows by 12 columns sampled every 5 px.
        float r = Math.min(width, height)/6f; //px
        // These offsets put the bitmap's center on pointF, so particles share the point's
        // coordinates.
        float offsetX = pointF.x - bitmap.getWidth()/2f, offsetY = pointF.y - bitmap.getHeight()/2f;
        Particle[][] particles = new Particle[(int)(height/r)][(int)(width/r)];
        for(int i=0; i< particles.length; i++) {
            for(int j=0; j<particles[i].length; j++) {
                Particle particle = new Particle();
                float x0 = j*r, y0 = i*r;
                // Each particle takes the color of its cell's top-left pixel; j*r stays below
                // width because j is at most width/r - 1, so the read stays inside the bitmap.
                particle.color =  bitmap.getPixel((int)x0, (int)y0); //颜色
                particle.x = x0 + offsetX; particle.y = y0 + offsetY;
                particle.radius = r;
                // range, the longer side, bounds each random step.
                particle.range = Math.max(width, height);
                particles[i][j] = particle;
            }
        }
        bitmap.recycle();
        return particles;
    }


    /**
     * One circle of the explosion, with its own Paint and Random; drawFrame changes its position
     * every frame.
     */
    public class Particle {
        public float x, y;
        public Paint paint;
        public float radius;
        public int range;
        public int color;
        public Random random;

        public Particle() {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            random = new Random();
        }

        public void drawFrame(float value, Canvas canvas) {
            paint.setColor(color);
            //移动
            x = (x + 0.1f*random.nextInt(range)* (random.nextFloat()-0.5f));
            y = (y + 0.1f*random.nextInt(range)* (random.nextFloat()-0.5f));
            // The radius shrinks linearly as radius*(1-value): full at the start, half at 0.5 and
            // zero at the end.
            canvas.drawCircle(x, y, (radius- (radius * value)), paint);
        }

    }
}
