// Stand-in for the play-services-basement certificate info reply (zzq); carries no fields here.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

public class zzq {
    public static final Parcelable.Creator<zzq> CREATOR = new Parcelable.Creator<zzq>() {
        @Override
        public zzq createFromParcel(Parcel source) {
            return new zzq();
        }

        @Override
        public zzq[] newArray(int size) {
            return new zzq[size];
        }
    };
}
