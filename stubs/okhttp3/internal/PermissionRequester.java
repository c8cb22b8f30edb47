// Stand-in for androidx.core's ActivityCompat.requestPermissions under the readable name UpdateChecker uses.
package okhttp3.internal;

import android.app.Activity;

public class PermissionRequester {

    /** Asks for the permissions; the answer goes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
