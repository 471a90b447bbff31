/*
 * Holds an input, a start index, an end index and a next-match function as a lazy sequence of
 * matches. Each iterator call creates a new MatchSequenceIterator and passes it this object.
 */
package app.text;

import java.util.Iterator;

import kotlin.Function;
import kotlin.sequences.Sequence;

import kotlin.jvm.internal.Intrinsics;

public final class MatchSequence implements Sequence {

    public final CharSequence input;

    public final int startIndex;

    public final int endIndex;

    public final Function nextFunction;

    public MatchSequence(CharSequence input, int startIndex, int endIndex, NextMatchFinder nextFunction) {
        Intrinsics.checkNotNullParameter(input, "input");
        this.input = input;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.nextFunction = nextFunction;
    }

    @Override
    public final Iterator iterator() {
        return new MatchSequenceIterator(this);
    }
}
