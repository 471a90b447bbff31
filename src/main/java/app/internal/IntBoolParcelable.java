/*
 * Carries an int and a boolean through Android parcels in the safe-parcel format and gives value
 * equality over both fields. writeToParcel stores the int as field 2 and the boolean as field 3
 * between the object header calls, and CREATOR is the Parcelable reading hook.
 */
package app.internal;

import android.os.Parcel;
import android.os.Parcelable;

import c3.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class IntBoolParcelable extends AbstractSafeParcelable {

    public static final Parcelable.Creator<IntBoolParcelable> CREATOR = new ParcelableCreator(8);
    /**
     * Not final, so changing it after construction also changes equals and hashCode.
     */
    public int intValue;
    public final boolean flag;

    public IntBoolParcelable(int intValue, boolean flag) {
        this.intValue = intValue;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof IntBoolParcelable)) {
            return false;
        }
        IntBoolParcelable other = (IntBoolParcelable) object;
        // Equal only when both fields match. hashCode hashes the same two boxed fields, so equal
        // objects share a hash.
        return this.intValue == other.intValue && com.google.android.gms.common.internal.Objects.equal(this.flag, other.flag);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.intValue, this.flag});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        final int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.intValue);
        SafeParcelWriter.writeBoolean(parcel, 3, this.flag);
        // finishObjectHeader takes the position that beginObjectHeader returned, so the two calls must stay
        // paired around the field writes.
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
