package app.backup

/** The main window's screens; BackupViewModel keeps the current one by its ordinal. */
enum class ScreenType { LIST, SETTINGS, CAMERA, ACCOUNT }
