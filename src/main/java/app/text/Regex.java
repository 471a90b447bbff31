/*
 * Compiles a pattern string once into a java.util.regex Pattern, and toString reports that
 * pattern's source text.
 */
package app.text;

import java.io.Serializable;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class Regex implements Serializable {

    public final Pattern pattern;

    public Regex(String pattern) {
        // An invalid pattern makes Pattern.compile throw PatternSyntaxException, so construction
        // fails.
        Pattern patternCompile = Pattern.compile(pattern);
        Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
        this.pattern = patternCompile;
    }

    @Override
    public final String toString() {
        String string = this.pattern.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
