package app.backup

/** The settings sub-screens; SettingsScreenView and the top bar pick them by ordinal. */
enum class SettingsScreenType { MAIN, GENERAL, SECURITY, DELETED, SUPPORT, DEBUG }
