// Stand-in for the play-services-basement ObjectWrapper helpers (wrap an object, unwrap a local wrapper).
package okhttp3.internal;

import android.os.Binder;
import android.os.IBinder;

public final class ObjectWrapperUtils {
    private static final class Wrapper extends Binder implements WrappedObject {
        final Object value;

        Wrapper(Object value) {
            this.value = value;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    public static ObjectWrapper wrap(Object value) {
        return new Wrapper(value);
    }

    /** Returns the object of a wrapper made in this process, or null for any other wrapper. */
    public static Object unwrap(ObjectWrapper wrapper) {
        return wrapper instanceof Wrapper ? ((Wrapper) wrapper).value : null;
    }
}
