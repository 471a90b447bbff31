// Stand-ins for a Play services service client and its AIDL proxy (R8 names h3.d_2, h3.a_2).
package h3

import android.os.IBinder

abstract class d_2 : f3.e_2(), f3.i_2

open class a_2(remote: IBinder, descriptor: String) : q3.a_2(remote, descriptor)
