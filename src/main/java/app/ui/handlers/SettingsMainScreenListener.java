package app.ui.handlers;

/** The listener of the main settings list (its taps are handled by MainSettingsClickListener). */
public interface SettingsMainScreenListener {
}
