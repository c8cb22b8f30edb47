package okhttp3.internal;

import android.app.Activity;
import android.content.Context;

/**
 * Domains and base URLs of the sites; hands on to DomainUtils, which keeps them.
 */
public class de {

    /** Refreshes the stored domains from the remote config. */
    public static void a(Activity activity) {
        DomainUtils.fetchDomainConfig(activity);
    }

    /** Filmix site, as edited on the domains screen. */
    public static String b(Context context) {
        return DomainUtils.getDomain(context);
    }

    /** Filmix app API. */
    public static String c(Context context) {
        return DomainUtils.getFilmixDomain(context);
    }

    /** Host header of the Filmix app API. */
    public static String d(Context context) {
        return DomainUtils.getVipDomain(context);
    }

    /** Kinovhd. */
    public static String e(Context context) {
        return DomainUtils.getKinovhdDomain(context);
    }

    /** Rezka. */
    public static String f(Context context) {
        return DomainUtils.getRezkaDomain(context);
    }

    /** Videoframe. */
    public static String g(Context context) {
        return DomainUtils.getVideoframeDomain(context);
    }

    /** Zona. */
    public static String h(Context context) {
        return DomainUtils.getZonaDomain(context);
    }
}
