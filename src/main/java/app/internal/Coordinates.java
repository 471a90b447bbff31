/*
 * Immutable latitude and longitude pair that writes itself into a Parcel in SafeParcel format,
 * with CREATOR supplying the reading side.
 */
package app.internal;

import android.os.Parcel;
import android.os.Parcelable;

import creator.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Coordinates extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Coordinates> CREATOR = new ParcelCreator(20);
    public final double latitude;
    public final double longitude;

    public Coordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 and 2 must match what CREATOR reads back, so renumbering them breaks
        // decoding.
        SafeParcelWriter.writeDouble(parcel, 1, this.latitude);
        SafeParcelWriter.writeDouble(parcel, 2, this.longitude);
        // Closes the header opened above so the object's total length is recorded.
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
