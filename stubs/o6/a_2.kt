// Stand-in for a Play services internal callback interface (R8 name o6.a_2) that app.vision.TaggedHolder
// implements with g.
package o6

interface a_2 {
    fun g(request: h2.k_2)
}
