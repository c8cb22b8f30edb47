/*
 * Rebuilds a zzcgc from a Parcel laid out as a header that holds the payload's end position,
 * followed by id-tagged fields. newArray supplies typed arrays to the Parcelable machinery.
 */
package okhttp3.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzcgc;

import java.util.ArrayList;

public final class RequestParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Read first because the loop bound depends on the end position it returns.
        int end = ParcelReader.readHeaderEnd(parcel);
        String str = null;
        String str2 = null;
        ArrayList arrayList = null;
        ArrayList arrayList2 = null;
        boolean flag1 = false;
        boolean flag2 = false;
        boolean flag3 = false;
        boolean flag4 = false;
        // Fields may arrive in any order or be absent. Absent strings and lists stay null, absent
        // flags stay false, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    str = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    str2 = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    flag1 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    flag2 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    arrayList = ParcelReader.createStringList(parcel, header);
                    break;
                case 7:
                    flag3 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    flag4 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    arrayList2 = ParcelReader.createStringList(parcel, header);
                    break;
                // Unknown ids are skipped using their header rather than rejected, so parcels that
                // carry extra fields can still be read.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor arguments follow field ids 2 through 9 in order.
        return new zzcgc(str, str2, flag1, flag2, arrayList, flag3, flag4, arrayList2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzcgc[size];
    }
}
