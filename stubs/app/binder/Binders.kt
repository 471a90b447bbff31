// Stand-ins for Play services' internal base binder proxy and parcel writer: a one-way transaction on the
// remote binder, and the binder / parcelable writes of SafeParcelWriter.
package app.binder

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

open class BaseProxy(@JvmField val remote: IBinder, @JvmField val descriptor: String) {
    /** Sends [data] as transaction [code] without waiting for a reply, then recycles it. */
    fun transactOneway(data: Parcel, code: Int) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}

object ParcelWriter {
    @JvmStatic fun writeBinder(parcel: Parcel, binder: IBinder?) = parcel.writeStrongBinder(binder)

    @JvmStatic fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
