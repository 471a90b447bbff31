// Stand-in for the SafeParcelable creator of ML Kit's barcode value classes (the kind picks the class):
// 20 Coordinates, 19 Credentials, 7 NamedEntry, read back with Play services' SafeParcelReader.
package creator

import android.os.Parcel
import android.os.Parcelable
import app.internal.Coordinates
import app.internal.Credentials
import app.internal.NamedEntry
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader as R

@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T {
        val end = R.validateObjectHeader(parcel)
        val fields = HashMap<Int, Any?>()
        while (parcel.dataPosition() < end) {
            val header = R.readHeader(parcel)
            val id = R.getFieldId(header)
            fields[id] = when {
                kind == 20 -> R.readDouble(parcel, header)
                (kind == 19 && id == 1) || (kind == 7 && id == 4) -> R.readInt(parcel, header)
                else -> R.createString(parcel, header)
            }
        }
        R.ensureAtEnd(parcel, end)
        return when (kind) {
            20 -> Coordinates(fields[1] as? Double ?: 0.0, fields[2] as? Double ?: 0.0)
            19 -> Credentials(fields[1] as? Int ?: 0, fields[2] as String?, fields[3] as String?, fields[4] as String?)
            else -> NamedEntry(fields[4] as? Int ?: 0, fields[2] as String?, fields[3] as String?)
        } as T
    }

    /**
     * Gives an Object array here, unlike the generated SafeParcelable creators, which give an
     * array of the value class itself.
     */
    override fun newArray(size: Int): Array<T> = arrayOfNulls<Any>(size) as Array<T>
}
