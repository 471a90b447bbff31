/*
 * Geometry helpers for moving focus between rectangles in one of four directions: some test
 * whether a rectangle overlaps the source on the cross axis or lies in the direction, others
 * measure edge gaps and center offsets, and the ranking method combines overlap and gap to prefer
 * one rectangle over another. Each method throws IllegalArgumentException for any direction code
 * other than the four listed below.
 */
package app.internal;

import android.graphics.Rect;

// Directions: 17 left, 33 up, 66 right, 130 down.
public abstract class FocusGeometry {
    /**
     * True only when candidate1 overlaps the source on the cross axis and candidate2 does not;
     * candidate1 then wins outright if candidate2 reaches past the source's leading edge, and
     * otherwise only vertical moves compare distances.
     */
    public static boolean isBetterCandidate(int direction, Rect source, Rect candidate1, Rect candidate2) {
        boolean isCandidate1 = isCandidate(direction, source, candidate1);
        boolean isCandidate2 = isCandidate(direction, source, candidate2);
        boolean better = false;
        if (isCandidate2 || !isCandidate1) {
            return false;
        }
        boolean candidate2NotInDirection;
        switch (direction) {
            case 17:
                candidate2NotInDirection = source.left < candidate2.right;
                break;
            case 33:
                candidate2NotInDirection = source.top < candidate2.bottom;
                break;
            case 66:
                candidate2NotInDirection = source.right > candidate2.left;
                break;
            case 130:
                candidate2NotInDirection = source.bottom > candidate2.top;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // For left (17) this holds when candidate2's right edge is still right of source.left, so
        // candidate2 is not wholly to the left.
        if (candidate2NotInDirection) {
            return true;
        }
        switch (direction) {
            case 17:
            case 66:
                return true;
            case 33:
            case 130:
                // Up example: source.top 100 and candidate1.bottom 90 give gap 10; candidate2.top
                // 50 gives 50, so 10 < 50 and candidate1 wins. Math.max keeps the bound at least
                // 1.
                if (getGapDistance(direction, source, candidate1) < Math.max(1, direction == 33 ? source.top - candidate2.top : candidate2.bottom - source.bottom)) {
                    better = true;
                }
                return better;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    public static boolean isCandidate(int direction, Rect source, Rect rect) {
        switch (direction) {
            case 17:
            case 66:
                // Comparisons are inclusive, so touching edges count: source 10..20 and rect
                // 20..30 overlap.
                return rect.bottom >= source.top && rect.top <= source.bottom;
            case 33:
            case 130:
                return rect.right >= source.left && rect.left <= source.right;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    public static boolean isFullyBeyond(int direction, Rect source, Rect dest) {
        switch (direction) {
            case 17:
                // Dest must start left of source and end left of source's right edge, so partial
                // overlap still qualifies: source 100..200, dest 50..150 gives true.
                return (source.right > dest.right || source.left >= dest.right) && source.left > dest.left;
            case 33:
                return (source.bottom > dest.bottom || source.top >= dest.bottom) && source.top > dest.top;
            case 66:
                return (source.left < dest.left || source.right <= dest.left) && source.right < dest.right;
            case 130:
                return (source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Clamped to 0 when the rectangles overlap along the direction: moving right with source.right
     * 200, dest.left 250 gives 50 and dest.left 180 gives 0.
     */
    public static int getGapDistance(int direction, Rect source, Rect dest) {
        switch (direction) {
            case 17:
                return Math.max(0, source.left - dest.right);
            case 33:
                return Math.max(0, source.top - dest.bottom);
            case 66:
                return Math.max(0, dest.left - source.right);
            case 130:
                return Math.max(0, dest.top - source.bottom);
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    public static int getCenterDistance(int direction, Rect source, Rect dest) {
        switch (direction) {
            case 17:
            case 66:
                int sourceTop = source.top;
                // Integer division rounds odd sizes down: top 0 height 10 gives center 5, top 20
                // height 5 gives 22, distance 17.
                int sourceCenterY = sourceTop + (source.height() / 2);
                int destTop = dest.top;
                return Math.abs(sourceCenterY - (destTop + (dest.height() / 2)));
            case 33:
            case 130:
                int sourceLeft = source.left;
                int sourceCenterX = sourceLeft + (source.width() / 2);
                int destLeft = dest.left;
                return Math.abs(sourceCenterX - (destLeft + (dest.width() / 2)));
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }
}
