// Stand-in for Room's internal ForeignKeyWithSequence: one row of PRAGMA foreign_key_list, ordered by
// constraint id and then by its position in the constraint.
package tableinfo

class ForeignKeyWithSequence(val from: String, val id: Int, val sequence: Int, val to: String) :
    Comparable<ForeignKeyWithSequence> {
    override fun compareTo(other: ForeignKeyWithSequence): Int =
        if (id != other.id) id - other.id else sequence - other.sequence
}
