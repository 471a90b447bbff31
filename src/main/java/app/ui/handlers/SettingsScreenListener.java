package app.ui.handlers;

/** Who hosts the settings screens (the main window's AccountCallbacks). */
public interface SettingsScreenListener {
}
