package app.backup

/**
 * The result of an export, an import or the re-encryption of imported keys. The no-argument form is
 * a failure (or a cancelled import); [keysCount] is the number of keys written or added.
 */
class BackupResult(
    @JvmField val success: Boolean = false,
    @JvmField val fileName: String? = null,
    @JvmField val keysCount: Int? = null
)
