// Stand-in for a Play services internal holding a flag under a lock.
package t3

class LockedFlag {
    @JvmField val lock = Any()
    @JvmField var flag = false
}
