/*
 * Holds a zero flag constant; loading the class also creates a Logger named after it.
 */
package app.internal;

import java.util.logging.Logger;

public abstract class LogConfig {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        Logger.getLogger(LogConfig.class.getName());
    }
}
