/*
 * Static helpers over character sequences: chunked splits a sequence into consecutive pieces of a
 * fixed size, turning each piece into a string through a shared conversion function, and firstChar
 * returns the first character or throws when the sequence is empty.
 */
package app.text;

import app.functions.ViewLambdas;
import app.util.StringFormatter;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public abstract class CharSequencesKt extends CharSequencesBase {
    public static final ArrayList chunked(int size, CharSequence charSequence) {
        ViewLambdas charSequenceToString = ViewLambdas.Companion.getCharSequenceToString();
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        if (size <= 0) {
            String message = StringFormatter.concat("size ", size, " must be greater than zero.");
            throw new IllegalArgumentException(message.toString());
        }
        int length = charSequence.length();
        // The capacity is length divided by size, rounded up, so length 10 with size 3 gives 3 and
        // then 4.
        int capacity = length / size;
        if (length % size != 0) {
            capacity++;
        }
        ArrayList arrayList = new ArrayList(capacity);
        int end;
        // The start >= 0 test stops the loop if start + size wrapped past Integer.MAX_VALUE and
        // became negative.
        for (int start = 0; start >= 0 && start < length; start = end) {
            end = start + size;
            // The end is clamped to length, so the last piece may be shorter: "abcdefg" with size
            // 3 gives "abc", "def" and "g".
            arrayList.add(charSequenceToString.invoke(charSequence.subSequence(start, end >= 0 && end <= length ? end : length)));
        }
        return arrayList;
    }

    public static final char firstChar(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        if (charSequence.length() == 0) {
            throw new NoSuchElementException("Char sequence is empty.");
        }
        return charSequence.charAt(0);
    }
}
