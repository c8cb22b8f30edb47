// Stand-in for the androidx.browser custom-tabs piece: the app-side custom-tabs callback.
package okhttp3.internal;

public class TabsCallback {
}
