/*
 * Shows the capture groups of a regex match as a read-only list. Index 0 is the whole match and
 * indexes 1 through groupCount are the groups, and each value is read from the match result's
 * matcher whenever it is requested.
 */
package app.text;

import java.util.regex.Matcher;

import kotlin.collections.AbstractList;

public final class MatchGroupList extends AbstractList {

    public final MatchResultImpl matchResult;

    public MatchGroupList(MatchResultImpl matchResult) {
        this.matchResult = matchResult;
    }

    @Override
    public final boolean contains(Object element) {
        // Only strings can be elements, so any other type returns false here without reaching the
        // base search.
        if (!(element instanceof String)) {
            return false;
        }
        return super.contains((String) element);
    }

    @Override
    public final Object get(int index) {
        String strGroup = this.matchResult.matcher.group(index);
        // A group that took no part in the match gives an empty string instead of null, so the
        // list never holds null.
        return strGroup != null ? strGroup : "";
    }

    @Override
    public final int getSize() {
        Matcher matcher = this.matchResult.matcher;
        // The added one accounts for group 0, so a pattern with two groups gives size 3.
        return matcher.groupCount() + 1;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof String)) {
            return -1;
        }
        return super.indexOf((String) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof String)) {
            return -1;
        }
        return super.lastIndexOf((String) element);
    }
}
