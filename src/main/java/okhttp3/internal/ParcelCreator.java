/*
 * Rebuilds a zzbtz from a parcel whose fields are tagged with headers. The object header gives the
 * end position, and the loop then dispatches on each field id: 1 and 3 are ints, 2 is a string and
 * 1000 is the version. Fields with unknown ids are skipped. Fields that are absent keep 0 or null.
 */
package okhttp3.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzbtz;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        String text = null;
        int version = 0;
        int first = 0;
        int third = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                first = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                text = ParcelReader.readString(parcel, header);
            } else if (fieldId == 3) {
                third = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 1000) {
                ParcelReader.skipField(parcel, header);
            } else {
                version = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the values in the order version, field 1, string, field 3, which
        // differs from the order of the field ids.
        return new zzbtz(version, first, text, third);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array of the given size with all entries null, as Parcelable.Creator requires.
        return new zzbtz[size];
    }
}
