/*
 * Holds one shared instance, created when the class is loaded.
 */
package app.scheduler;

import app.internal.la_2;

public final class DefaultDispatcherHolder extends la_2 {
    public static final DefaultDispatcherHolder INSTANCE = new DefaultDispatcherHolder();
}
