// Stand-in for a Play services internal holding a flag under a lock (R8 name t3.a1_2: e the lock, g the flag).
package t3

class a1_2 {
    @JvmField val e = Any()
    @JvmField var g = false
}
