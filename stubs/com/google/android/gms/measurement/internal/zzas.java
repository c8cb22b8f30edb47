// Stand-in for a play-services-measurement piece record (zzas).
package com.google.android.gms.measurement.internal;

public class zzas {
}
