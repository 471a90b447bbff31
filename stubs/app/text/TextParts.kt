// Stand-ins for Kotlin stdlib text internals that app/text's copies extend or call: the multifile facade
// parts of StringsKt (CharSequencesBase, StringNumbersBase), MatchResult as MatcherMatchResult implements it
// (RegexMatch), the Regex.findAll match finder (NextMatchFinder, a real Function2) and
// DelimitedRangesSequence's iterator (MatchSequenceIterator).
package app.text

abstract class CharSequencesBase

abstract class StringNumbersBase

interface RegexMatch

interface NextMatchFinder : (CharSequence, Int) -> Pair<Int, Int>?

/** The ranges between the matches of [sequence]'s finder, from its start index, at most its limit of them. */
class MatchSequenceIterator(private val sequence: MatchSequence) : Iterator<IntRange> {
    private var nextState = -1
    private var currentStartIndex = sequence.startIndex.coerceIn(0, sequence.input.length)
    private var nextSearchIndex = currentStartIndex
    private var nextItem: IntRange? = null
    private var counter = 0

    private fun calcNext() {
        val input = sequence.input
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
            return
        }
        val limit = sequence.endIndex
        if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
            nextItem = currentStartIndex..input.lastIndex
            nextSearchIndex = -1
        } else {
            val match = (sequence.nextFunction as NextMatchFinder).invoke(input, nextSearchIndex)
            if (match == null) {
                nextItem = currentStartIndex..input.lastIndex
                nextSearchIndex = -1
            } else {
                val (index, length) = match
                nextItem = currentStartIndex until index
                currentStartIndex = index + length
                nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
            }
        }
        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) calcNext()
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem as IntRange
        nextItem = null
        nextState = -1
        return result
    }
}
