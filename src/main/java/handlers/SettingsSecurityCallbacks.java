package handlers;

/** Events of the Security settings screen. */
public interface SettingsSecurityCallbacks {
    /** Sets the master password, or removes it when password is null. */
    void savePassword(String password);
}
