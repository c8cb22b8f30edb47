/*
 * Copies an input stream into a file through a pooled 64 KB buffer and returns true only when
 * every write and the close succeed; on IOException it logs at debug level and returns false.
 */
package okhttp3.internal;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 写{@link InputStream}的编码器到
 * 文件.
 */
public class InputStreamEncoder implements sf<InputStream> {
  private static final String TAG = "StreamEncoder";
  private final k2 bytePool;

  public InputStreamEncoder(k2 byteArrayPool) {
    this.bytePool = byteArrayPool;
  }

  @Override
  public boolean b(InputStream data, File file, pz options) {
    OutputStream os = null;
    boolean success = false;
    // The buffer is borrowed from the pool and must go back at the end of the call, which the
    // finally block ensures.
    byte[] buffer = bytePool.d(65536, byte[].class);
    try {
      os = new FileOutputStream(file);
      int read;
      while ((read = data.read(buffer)) != -1) {
        os.write(buffer, 0, read);
      }
      // Closing inside the try lets a failed final flush count as failure; the second close in
      // finally then has no further effect.
      os.close();
      success = true;
    } catch (IOException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Failed to encode data onto the OutputStream", e);
      }
    } finally {
      if (os != null) {
        try {
          os.close();
        } catch (IOException e) {
          // Do nothing.
        }
      }
      // Returned in finally so the pool gets the buffer back on success and failure alike.
      bytePool.put(buffer);
    }
    return success;
  }
}
