// Stand-in for the play-services-base ClientIdentity (uid and package of a caller).
package com.google.android.gms.common.internal;

public class ClientIdentity {
    public final int uid;
    public final String packageName;

    public ClientIdentity(int uid, String packageName) {
        this.uid = uid;
        this.packageName = packageName;
    }
}
