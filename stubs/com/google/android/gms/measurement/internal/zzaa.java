// Stand-in for a play-services-measurement piece record (zzaa).
package com.google.android.gms.measurement.internal;

public class zzaa {
}
