// Stand-in for Play services' SafeParcelWriter: the members IntBoolParcelable calls.
package parcel

import android.os.Parcel
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

object ParcelWriter {
    @JvmStatic fun beginHeader(parcel: Parcel, id: Int): Int {
        parcel.writeInt(-0x10000 or id)
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    @JvmStatic fun finishHeader(parcel: Parcel, start: Int) = SafeParcelWriter.finishObjectHeader(parcel, start)
    @JvmStatic fun writeInt(parcel: Parcel, id: Int, value: Int) = SafeParcelWriter.writeInt(parcel, id, value)
    @JvmStatic fun writeBoolean(parcel: Parcel, id: Int, value: Boolean) = SafeParcelWriter.writeBoolean(parcel, id, value)
}
