/*
 * Immutable record of a count and three strings that writes itself to a Parcel in SafeParcel
 * format under field ids 1 to 4.
 */
package app.internal;

import android.os.Parcel;
import android.os.Parcelable;

import creator.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Credentials extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Credentials> CREATOR = new ParcelCreator(19);
    public final int count;
    public final String subtitle;
    public final String title;
    public final String url;

    /**
     * Takes title before subtitle, unlike the field declaration order, so positional callers must
     * follow this order.
     */
    public Credentials(int count, String title, String subtitle, String url) {
        this.count = count;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.count);
        // Passing false means a null string is skipped rather than written, so the reader finds
        // that field absent.
        SafeParcelWriter.writeString(parcel, 2, this.title, false);
        SafeParcelWriter.writeString(parcel, 3, this.subtitle, false);
        SafeParcelWriter.writeString(parcel, 4, this.url, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
