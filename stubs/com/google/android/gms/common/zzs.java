// Stand-in for a play-services-basement certificate request parcel (zzs); carries no fields here.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

public class zzs implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
