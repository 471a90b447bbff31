package app.internal;

import android.os.Parcel;
import android.os.Parcelable;

import creator.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import serialization.ParcelWriter;

public final class Credentials extends AbstractSafeParcelable {
    /**
     * Instances are rebuilt through the shared creator selected by 19.
     */
    public static final Parcelable.Creator<Credentials> CREATOR = new ParcelCreator(19);
    public final int count;
    public final String subtitle;
    public final String title;
    public final String url;

    public Credentials(int count, String title, String subtitle, String url) {
        this.count = count;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written under fixed ids 1 to 4 between the header calls; renumbering an id
        // changes the encoded form.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.count);
        ParcelWriter.writeString(parcel, 2, this.title);
        ParcelWriter.writeString(parcel, 3, this.subtitle);
        ParcelWriter.writeString(parcel, 4, this.url);
        ParcelWriter.endHeader(parcel, header);
    }
}
