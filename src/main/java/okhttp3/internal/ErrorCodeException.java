package okhttp3.internal;

import java.io.IOException;

/**
 * Wraps a cause; the error code is always 6001.
 */
public final class ErrorCodeException extends IOException {

  public final int errorCode;

  public ErrorCodeException(Throwable th, int errorCode) {
    // The message becomes the cause's toString, or null when the cause is null.
    super(th);
    this.errorCode = 6001;
  }

}
