// Stand-in for the play-services-basement IObjectWrapper: an object handed over a binder.
package okhttp3.internal;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
    /** Gives back the wrapper that a binder carries in this process, or null. */
    final class ObjectWrapperStub {
        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return local instanceof ObjectWrapper ? (ObjectWrapper) local : null;
        }
    }
}
