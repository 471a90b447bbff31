// Stand-ins for Play services' internal base binder proxy (R8 name q3.a_2: e = interface descriptor,
// d = remote binder) and its parcel helper (q3.c_2.c writes a Parcelable, with a presence flag).
package q3

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

open class a_2(@JvmField val d: IBinder, @JvmField val e: String)

object c_2 {
    @JvmStatic fun c(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
