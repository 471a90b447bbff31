/*
 * Exposes one shared RegistryImpl created when this class is first initialized.
 */
package app.internal;

import registry.RegistryImpl;

public abstract class SharedRegistry {
    public static final RegistryImpl instance = new RegistryImpl();
}
