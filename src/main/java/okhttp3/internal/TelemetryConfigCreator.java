/*
 * Rebuilds a ConnectionTelemetryConfiguration from a Parcel of tagged fields. It reads the object
 * header to get the end position, then reads field headers until that position and skips ids it
 * does not handle. Fields that never appear keep their defaults: null for the root config and both
 * int arrays, false for both booleans and 0 for the int.
 */
package okhttp3.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class TelemetryConfigCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel input) {
        // The returned value serves as this object's end position in the parcel; the loop stops
        // there rather than at the parcel's end, because other data may follow.
        int validate = ParcelReader.validateHeader(input);
        RootTelemetryConfiguration rootConfig = null;
        int[] intArrayField4 = null;
        int[] intArrayField6 = null;
        boolean boolField2 = false;
        boolean boolField3 = false;
        int intField5 = 0;
        while (input.dataPosition() < validate) {
            int header = ParcelReader.readHeader(input);
            // Field ids 1 to 6 map in order to the constructor arguments: root config, two
            // booleans, an int array, an int and another int array.
            switch (ParcelReader.fieldId(header)) {
                case 1:
                    rootConfig = (RootTelemetryConfiguration) ParcelReader.readParcelable(input, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    boolField2 = ParcelReader.readBoolean(input, header);
                    break;
                case 3:
                    boolField3 = ParcelReader.readBoolean(input, header);
                    break;
                case 4:
                    intArrayField4 = ParcelReader.readIntArray(input, header);
                    break;
                case 5:
                    intField5 = ParcelReader.readInt(input, header);
                    break;
                case 6:
                    intArrayField6 = ParcelReader.readIntArray(input, header);
                    break;
                default:
                    // Fields with any other id are skipped using their header, so they do not stop
                    // the reading.
                    ParcelReader.skipField(input, header);
                    break;
            }
        }
        // Checks that reading ended exactly at the object's end position before the result is
        // built.
        ParcelReader.ensureAtEnd(input, validate);
        return new ConnectionTelemetryConfiguration(rootConfig, boolField2, boolField3, intArrayField4, intField5, intArrayField6);
    }


    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested size typed as ConnectionTelemetryConfiguration[], as
        // Parcelable.Creator requires.
        return new ConnectionTelemetryConfiguration[size];
    }


}
