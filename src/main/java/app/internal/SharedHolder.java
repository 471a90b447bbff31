/*
 * Exposes one shared ReferenceCounter created when this class is first initialized.
 */
package app.internal;

import counters.ReferenceCounter;

public abstract class SharedHolder {
    public static final ReferenceCounter shared = new ReferenceCounter();
}
