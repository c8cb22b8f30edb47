package okhttp3.internal;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Views whose image tint list and tint mode can be read and set.
 */
public interface ImageTintable {

  /**
   * Returns the tint list applied to the image.
   */
  ColorStateList getSupportImageTintList();

  /**
   * Sets the tint list applied to the image.
   */
  void setSupportImageTintList(ColorStateList tintList);

  /**
   * Returns the blending mode used to apply the tint to the image.
   */
  PorterDuff.Mode getSupportImageTintMode();

  /**
   * Sets the blending mode used to apply the tint to the image.
   */
  void setSupportImageTintMode(PorterDuff.Mode tintMode);
}
