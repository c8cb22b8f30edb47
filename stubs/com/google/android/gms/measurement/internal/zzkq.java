// Stand-in for a play-services-measurement piece record (zzkq).
package com.google.android.gms.measurement.internal;

public class zzkq {
}
