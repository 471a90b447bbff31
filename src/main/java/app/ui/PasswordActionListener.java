/*
 * Has a single method with no arguments and no result, so an implementation can act only through
 * state it holds itself.
 */
package app.ui;

/**
 * The action of a password field: CustomBackEventEditText runs it when Back is pressed in the
 * field (SecurityPasswordCallback, SetPasswordCallback and the set-password screen supply it).
 */
public interface PasswordActionListener {
    void onAction();
}
