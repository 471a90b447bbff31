// Stand-in for an unidentified library interface that AuthHelper's instance part implements: a string
// lookup by two keys.
package ub

interface b0_2 {
    fun b(first: String?, second: String?): String?
}
