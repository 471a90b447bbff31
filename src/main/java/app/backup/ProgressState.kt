/*
 * Mutable progress state shared through the view model's LiveData. Coroutines change its two
 * fields in place and then set the same object again.
 */
package app.backup

/**
 * The busy state of the main window: while [inProgress] is set, MainActivity shows the progress
 * dialog with the subtitle of [type].
 */
class ProgressState(
    @JvmField var inProgress: Boolean = false,
    @JvmField var type: ProgressType = ProgressType.NONE
)

/** The long operations the progress dialog names. */
enum class ProgressType {
    NONE,
    PASSWORD_CHANGE,
    UNLOCKING_KEYS,
    EXPORTING_KEYS,
    IMPORTING_KEYS
}
