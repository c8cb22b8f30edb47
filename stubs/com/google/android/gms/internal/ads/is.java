// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled play-services-ads fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public class is {
    public static Object c;
    public static is f;
    public static is s;
    public static Object t;
}
