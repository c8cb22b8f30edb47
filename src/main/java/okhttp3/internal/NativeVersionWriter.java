/*
 * Singleton whose a writes the int 0 under "native_version" into the Bundle it is given; any other
 * argument type fails the cast.
 */
package okhttp3.internal;

import android.os.Bundle;

public final class NativeVersionWriter implements zt4 {

    public static final NativeVersionWriter INSTANCE = new NativeVersionWriter();

    private NativeVersionWriter() {
    }

    @Override
    public final void a(Object arg) {
        ((Bundle) arg).putInt("native_version", 0);
    }
}
