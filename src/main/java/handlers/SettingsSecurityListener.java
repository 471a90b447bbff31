package handlers;

/** The listener of the Security settings screen (see SettingsSecurityCallbacks for its events). */
public interface SettingsSecurityListener {
}
