// Stand-in for the installreferrer piece: writes and reads a nullable Parcelable (a 0/1 presence flag, then the value).
package okhttp3.internal;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelUtils {
    static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
