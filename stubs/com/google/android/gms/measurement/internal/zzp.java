// Stand-in for a play-services-measurement piece record (zzp).
package com.google.android.gms.measurement.internal;

public class zzp {
}
