// Kotlin's Sequence under the name app/text/MatchSequence implements (app.util.sequences.IterableSequence).
package app.util.sequences

interface IterableSequence : Sequence<Any?>
