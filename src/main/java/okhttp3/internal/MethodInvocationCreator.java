/*
 * Rebuilds a MethodInvocation from a parcel by reading tagged fields until the end position from
 * v80.J, then passing them to the constructor in its argument order.
 */
package okhttp3.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;

public final class MethodInvocationCreator implements Parcelable.Creator {
    @Override 
    public final Object createFromParcel(Parcel parcel) {
        // The loop stops at this position so it reads only this object's fields.
        int end = v80.J(parcel);
        // Fields absent from the parcel keep these defaults, 0 or null.
        int callingEntryPoint = 0;
        String moduleId = null;
        String callingModuleId = null;
        long startTimeMillis = 0;
        long endTimeMillis = 0;
        int methodKey = 0;
        int resultStatusCode = 0;
        int serviceId = 0;
        while (parcel.dataPosition() < end) {
            int header = v80.C(parcel);
            // v80.v gives the field id from the header; ids 1 to 8 map to the eight constructor
            // values in whatever order they arrive, e.g. id 4 is read as a long into
            // startTimeMillis.
            switch (v80.v(header)) {
                case 1:
                    methodKey = v80.E(parcel, header);
                    break;
                case 2:
                    resultStatusCode = v80.E(parcel, header);
                    break;
                case 3:
                    serviceId = v80.E(parcel, header);
                    break;
                case 4:
                    startTimeMillis = v80.F(parcel, header);
                    break;
                case 5:
                    endTimeMillis = v80.F(parcel, header);
                    break;
                case 6:
                    moduleId = v80.p(parcel, header);
                    break;
                case 7:
                    callingModuleId = v80.p(parcel, header);
                    break;
                case 8:
                    callingEntryPoint = v80.E(parcel, header);
                    break;
                default:
                    // Unknown ids go to v80.I with their header rather than failing the read.
                    v80.I(parcel, header);
                    break;
            }
        }
        v80.u(parcel, end);
        return new MethodInvocation(methodKey, resultStatusCode, serviceId, startTimeMillis, endTimeMillis, moduleId, callingModuleId, callingEntryPoint);
    }

    @Override 
    public final Object[] newArray(int size) {
        return new MethodInvocation[size];
    }
}
