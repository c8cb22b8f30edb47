/*
 * Parcelable creator that reads three boolean fields from a parcel record into a zzbkq.
 */
package okhttp3.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzbkq;

public final class FlagsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzbkq[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value returned by validateHeader bounds the loop as the record's end position, and
        // unknown field ids are skipped, so extra fields do not stop reading.
        int end = ParcelFieldReader.validateHeader(parcel);
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readFieldHeader(parcel);
            int v = ParcelFieldReader.getFieldId(header);
            if (v == 2) {
                z = ParcelFieldReader.readBoolean(parcel, header);
            } else if (v == 3) {
                z3 = ParcelFieldReader.readBoolean(parcel, header);
            } else if (v != 4) {
                ParcelFieldReader.skipField(parcel, header);
            } else {
                // Field 4 fills z2, which is the third constructor argument, while field 3 fills
                // z3, the second; any field that is absent stays false.
                z2 = ParcelFieldReader.readBoolean(parcel, header);
            }
        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        return new zzbkq(z, z3, z2);
    }
}
