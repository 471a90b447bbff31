/*
 * Holds one shared MultiProvider, built with 15 when the class initializes.
 */
package app.internal;

public abstract class ConstantHolder {
    public static final w3.MultiProvider factory;

    static {
        factory = new w3.MultiProvider(15);
    }
}
