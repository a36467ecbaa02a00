/*
 * A writer and reader for nullable parcelables. Both ends of a parcel must call them in the same
 * order.
 */
package playcore.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/** Nullable parcelables in a parcel: a 0/1 presence flag, then the value. */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // A 0 flag gives null without reading further. Any other flag lets the creator read the
        // value that follows it.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
