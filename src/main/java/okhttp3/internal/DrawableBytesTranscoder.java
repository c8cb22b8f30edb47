package okhttp3.internal;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 一个将{@link Drawable}转换{@link byte[]}的资源转码器.
 */
public final class DrawableBytesTranscoder implements p70<Drawable, byte[]> {
  private final j4 bitmapPool;
  private final p70<Bitmap, byte[]> bitmapTranscoder;
  private final p70<kk, byte[]> gifTranscoder;

  public DrawableBytesTranscoder(
      j4 bitmapPool,
      p70<Bitmap, byte[]> bitmapTranscoder,
      p70<kk, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  /**
   * Only bitmap and kk drawables are transcoded; any other drawable yields null, so callers must
   * handle a null resource.
   */
  @Override
  public c70<byte[]> a(
      c70<Drawable> toTranscode, pz options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      return bitmapTranscoder.a(
          m4.f(((BitmapDrawable) drawable).getBitmap(), bitmapPool),
          options);
    } else if (drawable instanceof kk) {
      // The original resource is reused through a cast, so no new wrapper is made.
      return gifTranscoder.a(toGifResource(toTranscode), options);
    } else {
      // Rare case, drawable that we don't know how to transcode.
      return null;
    }
  }

  // Unchecked cast; the caller has already checked that the drawable is a kk.
  @SuppressWarnings("unchecked")
  private static c70<kk> toGifResource(c70<Drawable> resource) {
    return (c70<kk>) (c70) resource;
  }
}
