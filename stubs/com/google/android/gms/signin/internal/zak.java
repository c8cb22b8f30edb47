// Stand-in for the play-services sign-in response (zak).
package com.google.android.gms.signin.internal;

public class zak {
}
