package app.ui.handlers;

/** Who hosts the settings screens (the main window's ScreenCallbacks). */
public interface SettingsScreenListener {
}
