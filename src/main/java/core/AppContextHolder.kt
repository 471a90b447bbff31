package core

import android.content.Context
import app.keys.KeystoreRepository

/** What the whole app shares: its context and the stores built on it. */
object AppContextHolder {
    @JvmStatic
    lateinit var context: Context
        private set

    private var keystoreRepository: KeystoreRepository? = null

    /** Called once by the Application before anything else runs. */
    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
        keystoreRepository = null
    }

    @JvmStatic
    fun getKeystoreRepository(): KeystoreRepository =
        keystoreRepository ?: KeystoreRepository(context.getSharedPreferences("pswpf", Context.MODE_PRIVATE))
            .also { keystoreRepository = it }
}
