/*
 * Wraps a matcher as a match result and builds its group list lazily: the first getGroups call
 * creates the list, and each later call returns that same instance.
 */
package app.text;

import java.util.List;
import java.util.regex.Matcher;

import kotlin.jvm.internal.Intrinsics;

public final class MatchResultImpl implements RegexMatch {

    /**
     * Group values are read from this matcher when they are accessed, so they follow whatever
     * state it is in at that moment.
     */
    public final Matcher matcher;

    public MatchGroupList groups;

    public MatchResultImpl(Matcher matcher, CharSequence input) {
        // The input is null-checked but never stored.
        Intrinsics.checkNotNullParameter(input, "input");
        this.matcher = matcher;
    }

    public final List getGroups() {
        if (this.groups == null) {
            this.groups = new MatchGroupList(this);
        }
        MatchGroupList matchGroupList = this.groups;
        Intrinsics.checkNotNull(matchGroupList);
        return matchGroupList;
    }
}
