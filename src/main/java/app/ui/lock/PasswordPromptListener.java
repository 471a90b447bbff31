/*
 * Callback contract for a prompt that yields a password or a dismissal.
 */
package app.ui.lock;

public interface PasswordPromptListener {
    void onPasswordEntered(String password);

    void onDismissed();
}
