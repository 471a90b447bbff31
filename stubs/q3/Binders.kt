// Stand-ins for Play services' internal base binder proxy (the remote binder and the interface
// descriptor) and its parcel helper (writeParcelable writes a Parcelable, with a presence flag).
package q3

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

open class BaseProxy(@JvmField val remote: IBinder, @JvmField val descriptor: String)

object ParcelHelper {
    @JvmStatic fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
