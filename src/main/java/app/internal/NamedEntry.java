/*
 * Immutable position, name and value triple that writes itself to a Parcel in SafeParcel format.
 */
package app.internal;

import android.os.Parcel;
import android.os.Parcelable;

import creator.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NamedEntry extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedEntry> CREATOR = new ParcelCreator(7);
    public final String name;
    public final int position;
    public final String value;

    public NamedEntry(int position, String name, String value) {
        this.name = name;
        this.value = value;
        this.position = position;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids start at 2, and position, though the constructor takes it first, is written last as
        // id 4; CREATOR must read the same ids, and false skips null strings.
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeString(parcel, 3, this.value, false);
        SafeParcelWriter.writeInt(parcel, 4, this.position);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
