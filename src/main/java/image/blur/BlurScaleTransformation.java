/*
 * Glide bitmap transformation that shrinks the source by an integer factor into a pooled ARGB_8888
 * bitmap, then blurs that bitmap in place with the given radius. equals, hashCode and
 * updateDiskCacheKey together decide when Glide can reuse a cached result, and the digest combines
 * fixed key bytes with radius and scale.
 */
package image.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.duowan.makefriends.blur.ExpBlur;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class BlurScaleTransformation extends BitmapTransformation {
  /**
   * Fixed identity bytes fed into the disk cache digest; changing them makes earlier cached
   * results unreachable.
   */
  public static final byte[] cacheKey = "com.duowan.makefriends.framework.image.transform.BlurScaleTransformation.1".getBytes(Key.CHARSET);

  public static int defaultRadius = 14;
  public static int defaultScale = 1;

  public int scale = defaultScale;
  public int radius;

  public BlurScaleTransformation(int radius) {
    this.radius = radius;
  }

  @Override
  public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
    // Integer division, so a 1080x720 source with scale 2 gives 540x360; outWidth and outHeight do
    // not affect the size.
    int width = toTransform.getWidth() / this.scale;
    int height = toTransform.getHeight() / this.scale;
    Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // Drawing through a 1/scale canvas lets the full source fit the smaller bitmap.
    canvas.scale((1.0f / ((float) this.scale)), (1.0f / ((float) this.scale)));
    Paint paint = new Paint();
    // Bitmap filtering smooths the downscaled pixels.
    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
    canvas.drawBitmap(toTransform, 0.0f, 0.0f, paint);
    // Blurs the downscaled copy in place; the source bitmap is only read.
    ExpBlur.blur(bitmap, this.radius);
    return bitmap;
  }

  @Override
  public boolean equals(Object obj) {
    // Instances compare equal and share a cache key only when radius and scale match.
    return obj instanceof BlurScaleTransformation
        && ((BlurScaleTransformation) obj).radius == this.radius
        && ((BlurScaleTransformation) obj).scale == this.scale;
  }

  @Override
  public int hashCode() {
    // A constant hash stays consistent with equals, because equal instances always hash alike.
    return 238840168;
  }

  @Override
  public String toString() {
    return "BlurScaleTransformation()";
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(cacheKey);
    // Adds eight big-endian bytes, radius then scale, so radius 14 and scale 1 add 00 00 00 0E 00
    // 00 00 01.
    messageDigest.update(ByteBuffer.allocate(8).putInt(this.radius).putInt(this.scale).array());
  }
}
