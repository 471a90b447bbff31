package core

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.keys.KeyRepository
import app.keys.KeystoreRepository
import app.ui.locals.DefaultProviders
import com.evlarix.authenticatorapp.data.attribution.AttributionService
import com.evlarix.authenticatorapp.data.database.AuthKeyDatabase
import com.evlarix.authenticatorapp.data.time.TimeService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** What the whole app shares: its context and the stores built on it. */
object AppContextHolder {
    @JvmStatic
    lateinit var context: Context
        private set

    /** The scope of work that outlives any one screen. */
    @JvmStatic
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var keystoreRepository: KeystoreRepository? = null

    /** Called once by the Application before anything else runs. */
    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
        keystoreRepository = null
        AuthKeyDatabase.instance?.close()
        AuthKeyDatabase.instance = null
    }

    @JvmStatic
    fun getKeystoreRepository(): KeystoreRepository =
        keystoreRepository ?: KeystoreRepository(context.getSharedPreferences("pswpf", Context.MODE_PRIVATE))
            .also { keystoreRepository = it }

    /** The repository of the keys, over the one shared database. */
    @JvmStatic
    fun getKeyRepository(): KeyRepository = DefaultProviders(22).invoke() as KeyRepository

    /** The number of stored keys, which the free limit and the review request count against. */
    @JvmStatic
    suspend fun startup(): Int = getKeyRepository().getCount()

    /** The number of the app's activities in its tasks. */
    @JvmStatic
    fun countActivities(): Int =
        context.getSystemService(ActivityManager::class.java).appTasks.sumOf { it.taskInfo.numActivities }

    /**
     * Applies the stored theme (apppf / qovh84kbnf: 1 dark, 2 light, else the system's) to an activity;
     * called before its super.onCreate. The system's night mode is read from the system resources: the
     * app's own configuration carries the night mode an activity applied in place.
     */
    @JvmStatic
    fun applyTheme(activity: AppCompatActivity) {
        val theme = activity.applicationContext.getSharedPreferences("apppf", Context.MODE_PRIVATE).getInt("qovh84kbnf", 0)
        val systemNight = Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        activity.delegate.localNightMode = when (theme) {
            1 -> AppCompatDelegate.MODE_NIGHT_YES
            2 -> AppCompatDelegate.MODE_NIGHT_NO
            else -> if (systemNight == Configuration.UI_MODE_NIGHT_YES) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        }
    }

    /**
     * The app's server: TimeService.MAIN_URL, or the system property `security.server.url`, which runs
     * and tests on this machine set to the stand-in server. Read at each call, so a test that starts its
     * own stand-in is reached.
     */
    private val server: Retrofit get() {
        val url = System.getProperty("security.server.url") ?: TimeService.MAIN_URL
        return Retrofit.Builder()
            .baseUrl(if (url.endsWith("/")) url else "$url/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @JvmStatic
    val timeService: TimeService get() = server.create(TimeService::class.java)

    /** Keeps the home-screen widgets' shown codes current while one is selected. */
    @JvmStatic
    val widgetRefresher: app.widget.WidgetRefresher by lazy { app.widget.WidgetRefresher() }

    @JvmStatic
    val attributionService: AttributionService get() = server.create(AttributionService::class.java)
}
