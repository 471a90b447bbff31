// Stand-in for the marker of Kotlin's lambda types (kotlin.Function, renamed app.lambdas.DeclarationMarker)
// as app/text/MatchSequence keeps its match finder under it.
package app.lambdas

interface DeclarationMarker
