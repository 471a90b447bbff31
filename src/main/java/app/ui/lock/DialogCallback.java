/*
 * Callback pair through which the master-password prompt reports its outcome to its caller.
 */
package app.ui.lock;

/**
 * Result of the master-password prompt: onSuccess when the typed password is the master password,
 * onCancel when the prompt is closed without it.
 */
public interface DialogCallback {
    void onSuccess();

    void onCancel();
}
