// Stand-in for a Play services internal callback interface that app.vision.TaggedHolder implements with
// g.
package o6

interface a_2 {
    fun g(request: h2.k_2)
}
