// Stand-in for the R8-renamed play-services-base ClientSettings.
package com.google.android.gms.common.internal;

public class c {
}
