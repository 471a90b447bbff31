package app.ui.handlers;

/** Events of the General settings screen. */
public interface GeneralSettingsListener {
    /** A new theme was stored. */
    void onThemeChange();
}
