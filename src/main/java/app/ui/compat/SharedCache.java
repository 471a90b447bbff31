/*
 * Holds one static map shared across the whole process by every caller.
 */
package app.ui.compat;

import java.util.HashMap;

public abstract class SharedCache {
    public static final HashMap cache = new HashMap<>();
}
