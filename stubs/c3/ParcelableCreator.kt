// Stand-in for the Play services SafeParcelable creator (the kind picks the class): kind 8 reads
// IntBoolParcelable back with SafeParcelReader.
package c3

import android.os.Parcel
import android.os.Parcelable
import app.internal.IntBoolParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader as R

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ParcelableCreator<T>(kind: Int) : Parcelable.Creator<T> {
    /**
     * The kind is ignored: every creator reads fields 2 and 3 into an IntBoolParcelable, whereas
     * Play services generates one creator per class.
     */
    override fun createFromParcel(parcel: Parcel): T {
        val end = R.validateObjectHeader(parcel)
        var value = 0
        var flag = false
        while (parcel.dataPosition() < end) {
            val header = R.readHeader(parcel)
            when (R.getFieldId(header)) {
                2 -> value = R.readInt(parcel, header)
                3 -> flag = R.readBoolean(parcel, header)
                else -> R.skipUnknownField(parcel, header)
            }
        }
        R.ensureAtEnd(parcel, end)
        return IntBoolParcelable(value, flag) as T
    }

    override fun newArray(size: Int): Array<T> = arrayOfNulls<Any>(size) as Array<T>
}
