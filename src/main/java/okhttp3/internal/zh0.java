package okhttp3.internal;

import android.content.Context;

import com.pellato.global.frameworks.App;

/**
 * Value of the Zona "RCPC" cookie. Nothing in the app stores one yet, so it is empty until a value
 * is saved under "zona_rcpc".
 */
public class zh0 {

    public static String a() {
        return App.getAppContext().getSharedPreferences("Global", Context.MODE_PRIVATE).getString("zona_rcpc", "");
    }
}
