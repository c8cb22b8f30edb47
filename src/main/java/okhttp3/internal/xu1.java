/*
 * Rebuilds TelemetryData from a parcel. It walks tagged fields from the current position up to an
 * end offset taken from the header, and builds the object from the fields it recognises.
 */
package okhttp3.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;

/**
 * Creates telemetry data objects when de-serializing using Parcels.
 */
public final class xu1 implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // The returned array has the requested length, with every element null.
        return new TelemetryData[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // size is compared with dataPosition, so it serves as the end offset for the loop below.
        int size = v80.J(parcel);
        // If their fields are absent, the version stays 0 and the list stays null.
        int version = 0;
        ArrayList<MethodInvocation> methodInvocations = null;
        while (parcel.dataPosition() < size) {
            int readHeader = v80.C(parcel);
            // Field 1 is read as the int version and field 2 as a list of MethodInvocation. Any
            // other field id is skipped by v80.I, so parsing continues.
            switch (v80.v(readHeader)) {
                case 1:
                    version = v80.E(parcel, readHeader);
                    break;
                case 2:
                    methodInvocations = v80.t(parcel, readHeader, MethodInvocation.CREATOR);
                    break;
                default:
                    v80.I(parcel, readHeader);
                    break;
            }
        }
        // Called once the position reaches the end offset, before the object is built.
        v80.u(parcel, size);
        return new TelemetryData(version, methodInvocations);
    }

}
