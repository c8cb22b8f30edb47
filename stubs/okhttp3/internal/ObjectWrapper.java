// Stand-in for the play-services-basement IObjectWrapper: an object handed over a binder.
package okhttp3.internal;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
}
