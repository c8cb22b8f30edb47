// Stand-in for the play-services-base RootTelemetryConfiguration.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;
import okhttp3.internal.v80;

/**
 * Unlike the library class, this stub does not implement Parcelable, cannot write itself to a
 * parcel and has no getters; only its CREATOR reads one.
 */
public class RootTelemetryConfiguration {
    /** Reads the fields by id (1 version, 2 and 3 flags, 4 batch period, 5 batch size); unknown ids are skipped. */
    public static final Parcelable.Creator<RootTelemetryConfiguration> CREATOR = new Parcelable.Creator<RootTelemetryConfiguration>() {
        @Override
        public RootTelemetryConfiguration createFromParcel(Parcel parcel) {
            int end = v80.J(parcel);
            int[] ints = new int[6];
            while (parcel.dataPosition() < end) {
                int header = v80.C(parcel);
                int id = v80.v(header);
                if (id >= 1 && id <= 5) {
                    ints[id] = v80.E(parcel, header);
                } else {
                    v80.I(parcel, header);
                }
            }
            v80.u(parcel, end);
            return new RootTelemetryConfiguration(ints[1], ints[2] != 0, ints[3] != 0, ints[4], ints[5]);
        }

        @Override
        public RootTelemetryConfiguration[] newArray(int size) {
            return new RootTelemetryConfiguration[size];
        }
    };

    private final int version;
    private final boolean methodInvocationTelemetryEnabled;
    private final boolean methodTimingTelemetryEnabled;
    private final int batchPeriodMillis;
    private final int maxMethodInvocationsInBatch;

    public RootTelemetryConfiguration(int version, boolean methodInvocationTelemetryEnabled, boolean methodTimingTelemetryEnabled,
            int batchPeriodMillis, int maxMethodInvocationsInBatch) {
        this.version = version;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxMethodInvocationsInBatch = maxMethodInvocationsInBatch;
    }
}
