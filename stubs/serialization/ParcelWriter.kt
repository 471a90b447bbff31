// Stand-in for Play services' SafeParcelWriter under its R8 name (serialization.ParcelWriter),
// with the header helpers it keeps private (begin with an id, end) and a three-argument writeString.
package serialization

import android.os.Parcel
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

object ParcelWriter {
    @JvmStatic fun beginHeader(parcel: Parcel, id: Int): Int {
        parcel.writeInt(-0x10000 or id)
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    @JvmStatic fun endHeader(parcel: Parcel, start: Int) = SafeParcelWriter.finishObjectHeader(parcel, start)
    @JvmStatic fun writeDouble(parcel: Parcel, id: Int, value: Double) = SafeParcelWriter.writeDouble(parcel, id, value)
    @JvmStatic fun writeInt(parcel: Parcel, id: Int, value: Int) = SafeParcelWriter.writeInt(parcel, id, value)
    @JvmStatic fun writeString(parcel: Parcel, id: Int, value: String?) {
        if (value != null) SafeParcelWriter.writeString(parcel, id, value, false)
    }
}
