package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class cc {
    /**
     * Videocdn "files" value. The stand-in server sends this value plain, so it is returned
     * unchanged; the real service's encoding is not known here and no decoder is written.
     */
    public static String a(String files) {
        return files;
    }

    /**
     * Filmix account credentials, stored after a successful login.
     */
    public static class a {
        public static void a(String login, String password, Context context) {
            SharedPreferences.Editor editor = context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit();
            editor.putString("filmix_login", login);
            editor.putString("filmix_password", password);
            editor.commit();
        }
    }
}
