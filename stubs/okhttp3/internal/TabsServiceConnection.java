// Stand-in for the androidx.browser custom-tabs piece: the connection to the custom-tabs service.
package okhttp3.internal;

import android.content.ServiceConnection;

public abstract class TabsServiceConnection implements ServiceConnection {
}
