/*
 * Classifies MIME types by the part before the slash: a tests for audio, b for video.
 */
package okhttp3.internal;

/**
 * Helper methods for MIME types.
 */
public final class vh2 {
  private static String c(String mimeType) {
    if (mimeType == null) {
      return null;
    }
    // "video/mp4" yields "video". Null yields null, so a and b return false, and text without a
    // slash throws IllegalArgumentException.
    int slash = mimeType.indexOf('/');
    if (slash == -1) {
      throw new IllegalArgumentException("Invalid mime type: " + mimeType);
    }
    return mimeType.substring(0, slash);
  }

  public static boolean a(String mimeType) {
    return "audio".equals(c(mimeType));
  }

  public static boolean b(String mimeType) {
    return "video".equals(c(mimeType));
  }
}
