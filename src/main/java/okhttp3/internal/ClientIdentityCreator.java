package okhttp3.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;

/**
 * Creates ClientIdentity objects for the ClientIdentity class.
 */
public final class ClientIdentityCreator implements Parcelable.Creator {
	/**
	 * Populates an ClientIdentity object with the fields stored in a Parcel.
	 *
	 * @param parcel The Parcel to read fields from.
	 * @return An ClientIdentity object with all the appropriate fields populated.
	 */
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// end is the parcel position where this object's fields stop; the loop reads fields until
		// it gets there.
		int end = v80.J(parcel);
		// A field missing from the parcel keeps its default: 0 and null.
		int packageNameAndUid = 0;
		String packageName = null;
		while (parcel.dataPosition() < end) {
			int position = v80.C(parcel);
			// Each field header carries an id that picks the field to read.
			switch (v80.v(position)) {
				case 1 :
					packageNameAndUid = v80.E(parcel, position);
					break;
				case 2 :
					packageName = v80.p(parcel, position);
					break;
				default :
					// Unknown ids are skipped rather than rejected, so extra fields do not stop
					// parsing.
					v80.I(parcel, position);
			}
		}
		v80.u(parcel, end);
		return new ClientIdentity(packageNameAndUid, packageName);
	}


	/**
	 * Creates an array of ClientIdentity objects.
	 *
	 * @param size The number of ClientIdentity objects in the array to be returned.
	 * @return A new, empty array of ClientIdentity objects.
	 */
	@Override
	public final Object[] newArray(int size) {
		// Every element starts as null.
		return new ClientIdentity[size];
	}
}
