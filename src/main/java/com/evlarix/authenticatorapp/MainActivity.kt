/*
 * Runs the app's main screen, which switches between four stacked full-size views: the key list,
 * settings, the scanner and the account screen. The view model records which view is current, so
 * onCreate can bring the same view back without animation after the activity is recreated. Each
 * show method stores the new screen first, sets up the top bar, then either animates the old view
 * out and the new one in or sets the visibility and alpha of all four views directly, and finally
 * pauses or resumes scanning. Lifecycle callbacks own the code-refresh timer, the billing
 * connection and the analytics user properties, while a first launch opens onboarding and binds
 * the install referrer service. The companion starts in-app review requests and decodes barcodes
 * from bitmaps, delivering results to a callback on the main thread.
 */
package com.evlarix.authenticatorapp

import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.measurement.LogPayload
import com.google.android.gms.internal.measurement.ReviewManager
import com.google.android.gms.internal.measurement.SetUserPropertyTask
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import com.evlarix.authenticatorapp.data.services.ServicesListData
import com.evlarix.authenticatorapp.ui.account.AccountScreenView
import com.evlarix.authenticatorapp.ui.authkeylist.AuthKeysListScreenView
import com.evlarix.authenticatorapp.ui.common.TopBarView
import com.evlarix.authenticatorapp.ui.onboarding.OnboardingActivity
import com.evlarix.authenticatorapp.ui.scanner.ScannerScreenView
import com.evlarix.authenticatorapp.ui.settings.SetPasswordActivity
import com.evlarix.authenticatorapp.ui.settings.SettingsScreenView
import app.accounts.AccountData
import analytics.Analytics
import core.AppContextHolder
import authkeys.RefreshTimerTask
import barcode.ScannerOptions
import barcodeclient.BundleCheck
import barcodeclient.ScannerDelegate
import barcodeclient.ScannerFactory
import app.billing2.BillingClientWrapper
import app.callbacks.ResultCallback
import app.internal.AppInfo
import common.LibraryTags
import com.google.android.gms.tasks.Tasks
import common.ViewUtils
import contracts.ResultContract
import databinding.ActivityMainBinding
import detection.DetectTask
import images.InputImageData
import listeners.RemoveSourceListener
import logging.LogRunnable
import app.backup.MainActivityCallback
import app.backup.BackupViewModel
import app.backup.MainActivityRunnable
import app.backup.ActivityResultHandler
import app.backup.InstallReferrerFetcher
import app.backup.forFirstBarcodeValue
import app.backup.ScreenCallbacks
import app.backup.ScreenType
import app.backup.SettingsScreenType
import app.backup.TaskResultListener
import app.backup.MainActivityAction
import app.backup.applyAnalyticsConsent
import mlcommon.BackgroundExecutor
import mlcommon.ComponentRegistry
import mlcommon.TaskLock
import mlerrors.MlKitError
import playcore.PlayLogger
import referrer.ReferrerClient
import referrer.ReferrerConnection
import results.ResultMapper
import review.ReviewClient
import reviewerrors.ReviewUnavailableException
import reviewservice.ServiceRequest
import support.InstanceCache
import androidx.viewbinding.ViewBindings
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.TaskCompletionSource as TaskSource
import app.ui.ProgressDialog
import app.ui.TopBarHeightListener
import androidx.activity.addCallback
import app.logging.Logger
import versions.LibraryVersions
import vision.ImageFormat
import vision.ImageInfoBuilder
import vision.ImageSource
import vision.InputImageInfo
import vision.LogEvent
import vision.LogEventBuilder
import vision.LoggerRegistry
import vision.LoggingOptions
import vision.VisionLogger
import java.util.Timer
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Holds the view binding, the billing wrapper and the foreground flag, while screen state lives in
 * the view model so it outlasts recreation.
 */
class MainActivity : AppCompatActivity() {
    /**
     * The launchers are registered as fields, during construction, because the activity result API
     * only accepts registrations made before the activity reaches STARTED.
     */
    val permissionLauncher =
        registerForActivityResult(ResultContract(0), ActivityResultHandler(this, 0))
    @JvmField
    val backupLauncher =
        registerForActivityResult(ResultContract(2), ActivityResultHandler(this, 1))
    @JvmField
    val restoreLauncher =
        registerForActivityResult(ResultContract(1), ActivityResultHandler(this, 2))
    /**
     * Obtained through viewModels(), so the same instance and its currentScreen survive recreate()
     * and configuration changes.
     */
    val viewModel: BackupViewModel by viewModels()

    lateinit var binding: ActivityMainBinding
    /**
     * Set true in onResume and false in onPause. requestReview does nothing unless it is true.
     */
    var resumed = false

    lateinit var billingManager: BillingClientWrapper

    /**
     * Stays null until assigned elsewhere. While it is null, setProgressMessage has no effect.
     */
    var progressDialog: ProgressDialog? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val myPrefs =
            AppContextHolder.context.getSharedPreferences("apppf", Context.MODE_PRIVATE)
        // A missing key reads as 0, so by default every configuration change recreates the
        // activity, which runs onCreate and applyTheme again. Any nonzero stored value keeps the
        // current instance.
        if (myPrefs.getInt("qovh84kbnf", 0) == 0) {
            recreate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate, so the activity and its views start in the stored
        // theme.
        AppContextHolder.applyTheme(this)
        super.onCreate(savedInstanceState)
        AppInfo.refresh()

        // Created on every onCreate. onStart starts its connection and onDestroy ends it.
        billingManager = BillingClientWrapper(this)

        // The layout is inflated without a parent, and each required child is looked up by ID. A
        // missing view throws with its resource name, so a layout edit that drops or retypes one
        // fails at startup, not later.
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
        val accountScreenView = ViewBindings.findChildViewById<View>(rootView, R.id.accountScreenView) as AccountScreenView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.accountScreenView))
        val authKeysListScreenView = ViewBindings.findChildViewById<View>(rootView, R.id.authKeysListScreenView) as AuthKeysListScreenView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.authKeysListScreenView))
        val scannerScreenView = ViewBindings.findChildViewById<View>(rootView, R.id.scannerScreenView) as ScannerScreenView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.scannerScreenView))
        val settingsScreenView = ViewBindings.findChildViewById<View>(rootView, R.id.settingsScreenView) as SettingsScreenView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.settingsScreenView))
        val topBar = ViewBindings.findChildViewById<View>(rootView, R.id.topBar) as TopBarView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.topBar))

        // The binding is built by hand from the five views found above. Its root must be a
        // ConstraintLayout, or the cast throws.
        binding = ActivityMainBinding(
            rootView as ConstraintLayout,
            accountScreenView,
            authKeysListScreenView,
            scannerScreenView,
            settingsScreenView,
            topBar
        )
        setContentView(binding.root)

        // The account view is bound to whatever account data the view model already holds, so
        // recreation shows the same account. Each screen view gets its own ScreenCallbacks
        // instance tied to this activity.
        binding.accountScreenView.setAccountData(viewModel.accountScreenData)
        binding.authKeysListScreenView.setAuthKeysListScreenViewListener(ScreenCallbacks(this))
        binding.scannerScreenView.setScannerScreenViewListener(ScreenCallbacks(this))
        binding.accountScreenView.setAccountScreenViewListener(ScreenCallbacks(this))
        binding.settingsScreenView.setSettingsScreenViewListener(ScreenCallbacks(this))

        // Ordinals follow the same order as getScreenView. For example, a recreate while the
        // scanner is showing gives ordinal 2, which calls showScannerScreen(false). An ordinal
        // outside 0 to 3 shows no screen.
        when (viewModel.currentScreen.ordinal) {
            0 -> showAuthKeysList(false)
            1 -> showSettingsScreen(false, viewModel.currentSettingsScreen)
            2 -> showScannerScreen(false)
            3 -> showAccountScreen(false)
        }

        // Each observer uses this activity as its owner, so a recreated activity registers fresh
        // observers on the same view model data.
        viewModel.keysMediator.observe(this, MainActivityCallback(this, 4))
        viewModel.deletedKeys.observe(this, MainActivityCallback(this, 5))
        viewModel.servicesList.observe(this, MainActivityCallback(this, 6))
        viewModel.progressState.observe(this, MainActivityCallback(this, 7))

        // No lifecycle owner is passed, so this callback stays enabled and receives every back
        // press the dispatcher handles.
        onBackPressedDispatcher.addCallback(onBackPressed = MainActivityCallback(this, 0))

        val myPrefs =
            AppContextHolder.context.getSharedPreferences("apppf", Context.MODE_PRIVATE)

        // A missing key reads as false, so onboarding and the referrer lookup run until the flag
        // is stored as true.
        val onboardingShown = myPrefs.getBoolean("bn82bkdvd134", false)

        if (!onboardingShown) {
            // Onboarding starts on top of this activity, and setup here continues without waiting
            // for it.
            this.startActivity(Intent(this, OnboardingActivity::class.java))
            connectInstallReferrer()
        }
        val uri = intent?.data?.toString()
        // The URI may carry account secrets, so only its presence is logged
        Log.e("MainActivity", "rrr " + (if (uri == null) "null" else "<uri>"))
    }

    // Binds the Play Store install referrer service, reporting the setup result to the listener
    private fun connectInstallReferrer() {
        // The client sits in a mutable reference that is handed to the listener, so the listener
        // reaches the same instance created here.
        val clientRef = Ref.ObjectRef<ReferrerClient>()
        val client = ReferrerClient(this)
        clientRef.element = client
        val listener = InstallReferrerFetcher(clientRef, this)
        // Setup results go to the listener as integers: 0 if already connected, 3 if connecting or
        // closed, 4 on a permission error, 1 if the bind is refused, and 2 if the service is
        // missing or the Play Store is too old. A successful bind reports later, through the
        // connection.
        val state = client.state
        if (state == 2 && client.service != null && client.connection != null) {
            Logger.info("Service connection is valid. No need to re-initialize.")
            listener.onSetupFinished(0)
        } else if (state == 1) {
            Logger.warn("Client is already in the process of connecting to the service.")
            listener.onSetupFinished(3)
        } else if (state == 3) {
            Logger.warn("Client was already closed and can't be reused. Please create another instance.")
            listener.onSetupFinished(3)
        } else {
            Logger.info("Starting install referrer service setup.")
            // An explicit component is set, and queryIntentServices checks that it resolves before
            // any bind is tried.
            val serviceIntent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
            serviceIntent.component = ComponentName(
                "com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService"
            )
            val clientContext = client.context
            val services = clientContext.packageManager.queryIntentServices(serviceIntent, 0)
            // Only the first resolved service is used. A null or empty result leads to the
            // unavailable branch with result 2.
            val serviceInfo = if (services != null && !services.isEmpty()) services[0].serviceInfo else null
            if (serviceInfo != null) {
                val packageName = serviceInfo.packageName
                val name = serviceInfo.name
                // The resolved service must belong to exactly com.android.vending and have a class
                // name. Anything else is reported as missing or incompatible.
                if ("com.android.vending" == packageName && name != null) {
                    val packageManager = clientContext.packageManager
                    val supported = try {
                        // The version floor matches the "8.3.73 or later" message below, and a
                        // missing Play Store package counts as unsupported rather than throwing.
                        packageManager.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA).versionCode >= 80837300
                    } catch (e: PackageManager.NameNotFoundException) {
                        false
                    }
                    // For example, versionCode 80837300 goes on to bind, while 80837299 reports
                    // result 2.
                    if (supported) {
                        // A copy of the checked intent is bound, so the intent used for the query
                        // is not reused.
                        val bindIntent = Intent(serviceIntent)
                        // The connection is stored on the client before binding. The
                        // already-connected check above needs both the connection and the service
                        // to be set.
                        val connection = ReferrerConnection(client, listener, 0)
                        client.connection = connection
                        val bound: Boolean? = try {
                            // On true, the setup result arrives later through the
                            // ReferrerConnection rather than here.
                            clientContext.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE)
                        } catch (e: SecurityException) {
                            Logger.warn("No permission to connect to service.")
                            // Every failure path sets state back to 0, and 0 falls into the setup
                            // branch on a later call.
                            client.state = 0
                            listener.onSetupFinished(4)
                            null
                        }
                        // A null result means the SecurityException branch has already reported,
                        // so nothing more is done here.
                        if (bound == true) {
                            Logger.info("Service was bonded successfully.")
                        } else if (bound == false) {
                            Logger.warn("Connection to service is blocked.")
                            client.state = 0
                            listener.onSetupFinished(1)
                        }
                    } else {
                        Logger.warn("Play Store missing or incompatible. Version 8.3.73 or later required.")
                        client.state = 0
                        listener.onSetupFinished(2)
                    }
                } else {
                    Logger.warn("Play Store missing or incompatible. Version 8.3.73 or later required.")
                    client.state = 0
                    listener.onSetupFinished(2)
                }
            } else {
                client.state = 0
                Logger.info("Install Referrer service unavailable on device.")
                listener.onSetupFinished(2)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The camera is released, then the capture manager drops its pending handler messages.
        val captureManager = binding.scannerScreenView.captureManager
        // Scanning is paused before the capture manager is destroyed.
        binding.scannerScreenView.pauseScanning()
        captureManager.onDestroy()
        // This ends the billing connection that onStart started.
        billingManager.billingClient.endConnection()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every permission result is passed on unchanged, whatever its request code, so the
        // capture manager decides which results are its own.
        binding.scannerScreenView.captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        resumed = true

        AppInfo.refresh()
        val analytics = Analytics.instance
        // The install date is ensured before it is read, so the 0 default applies only if nothing
        // was stored. Both values are turned into strings because they are sent as user
        // properties.
        AppInfo.ensureInstallDate()
        val installDate = AppInfo.prefs().getLong("ei38bnfjnb", 0L).toString()
        val dateMeasurement = analytics.measurement
        // Both properties are sent again on every resume, with whatever values are stored at that
        // moment.
        dateMeasurement.execute(SetUserPropertyTask(dateMeasurement, null, "android_installDate", installDate, false))
        AppInfo.ensureInstallVersion()
        val installVersion = AppInfo.prefs().getInt("vuibxndkc", -1).toString()
        val versionMeasurement = analytics.measurement
        versionMeasurement.execute(SetUserPropertyTask(versionMeasurement, null, "android_installVersion", installVersion, false))

        // The coroutine is bound to the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch { applyAnalyticsConsent(this@MainActivity) }
    }

    override fun onStart() {
        super.onStart()
        val listView = binding.authKeysListScreenView
        // Any earlier timer is cancelled first, so each list view has at most one refresh timer.
        // onStop cancels it and clears the field.
        listView.timer?.cancel()
        val timer = Timer()
        listView.timer = timer
        // Runs on the timer's own thread, first at 100 ms and then every 500 ms (600, 1100, …),
        // until onStop.
        timer.scheduleAtFixedRate(RefreshTimerTask(0, listView), 100L, 500L)
        billingManager.startConnection(MainActivityRunnable(this, 1), 0)
        // Posted on the main looper, so it runs on the UI thread half a second after each start.
        Handler(Looper.getMainLooper()).postDelayed(MainActivityRunnable(this, 2), 500)

        val myPrefs =
            AppContextHolder.context.getSharedPreferences("apppf", Context.MODE_PRIVATE)
        // This flag works once: it is cleared before SetPasswordActivity starts, so a later
        // onStart does not open the password screen again. apply() updates the in-memory value at
        // once and writes to disk in the background.
        if (myPrefs.getBoolean("38vnkjt84kh", false)) {
            val editPrefs =
                AppContextHolder.context.getSharedPreferences("apppf", Context.MODE_PRIVATE)
            editPrefs.edit().putBoolean("38vnkjt84kh", false).apply()
            Analytics.logEvent("recreateOldPass")
            val intent = Intent(this, SetPasswordActivity::class.java)
            intent.putExtra("passOldDeviceMsg", true)
            this.startActivity(intent)
        }
    }

    override fun onStop() {
        super.onStop()
        val listView = binding.authKeysListScreenView
        listView.timer?.cancel()
        listView.timer = null
    }

    companion object {
        @JvmField
        val DEFAULT_STATE = 0

        @JvmStatic
        fun requestReview(activity: MainActivity) {
            // The request starts only while the activity is resumed, so a call from the background
            // is dropped silently.
            if (activity.resumed) {
                // The application context is preferred, and the activity itself is the fallback
                // when it is null.
                val context: Context = activity.applicationContext ?: activity
                val args = arrayOfNulls<Any>(1)
                val reviewManager = ReviewManager(ReviewClient(context))
                val reviewClient = reviewManager.client as ReviewClient
                val logger = ReviewClient.logger
                args[0] = reviewClient.packageName
                logger.info("requestInAppReview (%s)", args)
                // With no connector, the task fails at once with ReviewUnavailableException.
                // Otherwise a completion source is queued with the connector, and the request is
                // posted to the connector's handler.
                val task = if (reviewClient.connector == null) {
                    val noArgs = arrayOfNulls<Any>(0)
                    // This message appears only when the PlayCore tag allows errors.
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e(
                            "PlayCore",
                            PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", noArgs)
                        )
                    }
                    Tasks.forException(ReviewUnavailableException())
                } else {
                    val source = TaskSource<Any?>()
                    val connector = reviewClient.connector
                    val request = ServiceRequest(reviewClient, source, source, 2)
                    synchronized(connector.lock) {
                        // The source is added and its removal listener attached under the
                        // connector's lock, so the listener is in place before the source can
                        // complete.
                        connector.pendingSources.add(source)
                        source.task.addOnCompleteListener(RemoveSourceListener(connector, source, 1))
                    }
                    synchronized(connector.lock) {
                        // getAndIncrement returns the previous count, so the first request sees 0
                        // and logs nothing, and the second sees 1 and logs that it is already
                        // connected.
                        if (connector.bindCount.getAndIncrement() > 0) {
                            val connectorLogger = connector.logger
                            val noArgs = arrayOfNulls<Any>(0)
                            if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                                Log.d(
                                    "PlayCore",
                                    PlayLogger.format(connectorLogger.tag, "Already connected to the service.", noArgs)
                                )
                            }
                        }
                    }
                    // The request is wrapped again with the connector and posted, so the service
                    // call runs on the connector's handler thread, not the caller's.
                    connector.handler().post(ServiceRequest(connector, source, request, 0))
                    source.task
                }
                // The listener is attached in both branches, so an immediate failure reaches it
                // too.
                task.addOnCompleteListener(androidx.fragment.app.ReviewRequestListener(reviewManager, 1, activity))
            }
        }

        @JvmStatic
        fun scanBitmap(activity: MainActivity, bitmap: Bitmap, callback: ResultCallback) {
            // The elapsed time covers only the image wrapping and the logger lookup. It is
            // reported below as durationMs.
            val start = SystemClock.elapsedRealtime()
            val inputImage = InputImageData(bitmap)
            val height = bitmap.height
            val width = bitmap.width
            val allocationByteCount = bitmap.allocationByteCount
            val registryClass = LoggerRegistry::class.java
            val logger = synchronized(registryClass) {
                val flags = (1 or 2).toByte()
                if (flags.toInt() != 3) {
                    val builder = StringBuilder()
                    if ((flags.toInt() and 1) == 0) {
                        builder.append(" enableFirelog")
                    }
                    if ((flags.toInt() and 2) == 0) {
                        builder.append(" firelogEventType")
                    }
                    throw IllegalStateException("Missing required properties:" + builder.toString())
                }
                val options = LoggingOptions("vision-common", true, 1)
                synchronized(registryClass) {
                    // The cache is created at most once, under the registry class lock. Later
                    // calls look up a logger for the same options in it.
                    if (LoggerRegistry.instance == null) {
                        LoggerRegistry.instance = InstanceCache(2)
                    }
                    LoggerRegistry.instance!!.get(options) as VisionLogger
                }
            }
            val ms = SystemClock.elapsedRealtime() - start

            // Log the image construction at most once every 30 seconds
            val event = LogEvent.INPUT_IMAGE_CONSTRUCTION
            val now = SystemClock.elapsedRealtime()
            val lastLogTimes = logger.lastLogTimes
            // Throttled per event type, with an unsynchronized check-and-set. For example, after
            // logging at 10000 ms, a call at 35000 is skipped (25000 is not over 30000), and one
            // at 40001 logs again.
            if (lastLogTimes[event] == null || now - (lastLogTimes[event] as Long) > TimeUnit.SECONDS.toMillis(30L)) {
                lastLogTimes[event] = now
                val imageBuilder = ImageInfoBuilder()
                imageBuilder.imageFormat = ImageFormat.BITMAP
                imageBuilder.imageSource = ImageSource.BITMAP
                // Masking clears the sign bit, so every field is non-negative. Ordinary sizes pass
                // through unchanged, while -1 would become 2147483647.
                imageBuilder.imageByteSize = allocationByteCount and 0x7fffffff
                imageBuilder.imageHeight = height and 0x7fffffff
                imageBuilder.imageWidth = width and 0x7fffffff
                imageBuilder.durationMs = ms and 0x7fffffffffffffffL
                imageBuilder.rotationDegrees = 0 and 0x7fffffff
                val imageInfo = InputImageInfo(imageBuilder)
                val eventBuilder = LogEventBuilder()
                eventBuilder.imageInfo = imageInfo
                val eventData = LogPayload(eventBuilder)
                val versionTask = logger.versionTask
                // The cached version is used only if its task has already succeeded. Otherwise the
                // version is looked up by the logger's library name.
                val version = if (versionTask.isSuccessful) versionTask.result as String
                else LibraryVersions.current.versionOf(logger.libraryName)
                TaskLock.lock
                // The event is sent on a background executor, so logging never blocks the scan.
                BackgroundExecutor.INSTANCE.execute(LogRunnable(logger, eventData, event, version, 2))
            }

            val options = ScannerOptions(256, false, null)
            // The delegate comes from the factory's cache by options. The library tag depends on
            // whether the bundled model is present.
            val factory = ComponentRegistry.getInstance().get(ScannerFactory::class.java) as ScannerFactory
            val scanner = BarcodeScannerImpl(
                options,
                factory.cache.get(options) as ScannerDelegate,
                factory.executors.provider.get() as Executor,
                LibraryTags.forLibrary(if (!BundleCheck.isBundled()) "play-services-mlkit-barcode-scanning" else "barcode-scanning")
            )
            // Checked under the scanner's lock, in this order: a closed scanner fails with code
            // 14, then an image under 32 pixels in either dimension fails with code 3. A 31x100
            // bitmap, for example, never reaches detection.
            val task = synchronized(scanner) {
                if (scanner.closed.get()) {
                    Tasks.forException(MlKitError("This detector is already closed!", 14))
                } else if (inputImage.width >= 32 && inputImage.height >= 32) {
                    scanner.taskRunner.run(scanner.executor, DetectTask(scanner, inputImage), scanner.cancellationTokenSource.token)
                } else {
                    Tasks.forException(MlKitError("InputImage width and height should be at least 32!", 3))
                }
            }
            val imageWidth = inputImage.width
            val imageHeight = inputImage.height
            // The image dimensions are captured and passed to the mapper together with the raw
            // detection task.
            val mapped = task.continueWith(ResultMapper(scanner, imageWidth, imageHeight))
            val successHandler = callback.forFirstBarcodeValue()
            val successListener = TaskResultListener(successHandler)
            val mainExecutor = TaskExecutors.MAIN_THREAD
            // Both listeners run on the main-thread executor, so the callback can touch views
            // directly. Failures go to the unadapted callback.
            mapped.addOnSuccessListener(mainExecutor, successListener)
            mapped.addOnFailureListener(mainExecutor, TaskResultListener(callback))
        }
    }

    fun showAccountDetails(account: AccountData) {
        // The domain is null while the services list has not loaded or has no match.
        val services = viewModel.servicesList.value as ServicesListData?
        account.serviceDomain = services?.findBestMatchDomain(account.serviceName)
        // The view model is updated before the view is rebound, because the view reads back
        // viewModel.accountScreenData.
        viewModel.setAccountScreenData(account)
        binding.accountScreenView.setAccountData(viewModel.accountScreenData)
        showAccountScreen(true)
    }

    /**
     * Ordinals match the order in onCreate. Any other ordinal falls back to the key list.
     */
    fun getScreenView(screen: ScreenType): FrameLayout = when (screen.ordinal) {
        0 -> binding.authKeysListScreenView
        1 -> binding.settingsScreenView
        2 -> binding.scannerScreenView
        3 -> binding.accountScreenView
        else -> binding.authKeysListScreenView
    }

    fun updateTopBar(animated: Boolean) {
        var leftButtonAction = MainActivityAction(this, 5)
        // Reads the settings subscreen already stored in the view model. Subscreen 0 gets a
        // different left action and no title, and every other ordinal keeps action 5.
        val title: String? = when (viewModel.currentSettingsScreen.ordinal) {
            0 -> {
                leftButtonAction = MainActivityAction(this, 4)
                null
            }
            1 -> getString(R.string.General)
            2 -> getString(R.string.Security)
            3 -> getString(R.string.Recently_Deleted)
            4 -> getString(R.string.Support)
            5 -> "DEBUG"
            else -> null
        }

        // Settings screens always use the collapsed bar with a back icon. The animated flag only
        // decides whether the change is animated or immediate.
        if (animated) {
            binding.topBar.collapseAnimated()
            binding.topBar.updateContent(
                leftButtonAction = leftButtonAction,
                leftButtonIcon = R.drawable.ic_back_32,
                title = title,
            )
        } else {
            binding.topBar.collapse()
            binding.topBar.setContentImmediate(
                leftButtonAction = leftButtonAction,
                leftButtonIcon = R.drawable.ic_back_32,
                title = title,
            )
        }
    }

    fun animateScreenSwitch(fromView: FrameLayout, toView: FrameLayout) {
        // Prepare the old view for exit animation
        fromView.animate()
            .translationY(binding.root.height.toFloat())
            .alpha(0f)

        // Prepare the new view for enter animation
        toView.visibility = View.VISIBLE
        // The new view starts one root height below and slides up to 0. It fades in from whatever
        // alpha it had, which the non-animated paths leave at 0 for hidden views.
        toView.translationY = binding.root.height.toFloat()
        toView.animate()
            .translationY(0f)
            .alpha(1f)
            .withEndAction { fromView.visibility = View.INVISIBLE }
    }

    fun showAuthKeysList(animated: Boolean) {
        // The old screen is read before the new one is stored, because the animation needs both
        // views.
        val oldScreen = viewModel.currentScreen
        viewModel.setCurrentScreen(ScreenType.LIST)
        ViewUtils.hideKeyboard(binding.authKeysListScreenView)
        // Unlike the other screens, the list uses the expanded bar, which updateEditMode sets up
        // from the edit state.
        updateEditMode(animated)
        if (animated) {
            animateScreenSwitch(getScreenView(oldScreen), getScreenView(viewModel.currentScreen))
        } else {
            binding.authKeysListScreenView.visibility = View.VISIBLE
            binding.scannerScreenView.visibility = View.INVISIBLE
            binding.settingsScreenView.visibility = View.INVISIBLE
            binding.accountScreenView.visibility = View.INVISIBLE
            binding.authKeysListScreenView.alpha = 1f
            binding.scannerScreenView.alpha = 0f
            binding.settingsScreenView.alpha = 0f
            binding.accountScreenView.alpha = 0f
        }
        // The camera is paused whenever the list is shown, including at startup.
        binding.scannerScreenView.pauseScanning()
    }

    fun showScannerScreen(animated: Boolean) {
        val oldScreen = viewModel.currentScreen
        viewModel.setCurrentScreen(ScreenType.CAMERA)
        val leftButtonAction = MainActivityAction(this, 8)
        val leftButtonIcon = R.drawable.ic_back_32
        if (animated) {
            binding.topBar.collapseAnimated()
            binding.topBar.updateContent(
                leftButtonAction = leftButtonAction,
                leftButtonIcon = leftButtonIcon,
            )
        } else {
            binding.topBar.collapse()
            binding.topBar.setContentImmediate(
                leftButtonAction = leftButtonAction,
                leftButtonIcon = leftButtonIcon,
            )
        }
        if (animated) {
            animateScreenSwitch(getScreenView(oldScreen), getScreenView(viewModel.currentScreen))
        } else {
            binding.authKeysListScreenView.visibility = View.INVISIBLE
            binding.scannerScreenView.visibility = View.VISIBLE
            binding.settingsScreenView.visibility = View.INVISIBLE
            binding.accountScreenView.visibility = View.INVISIBLE
            binding.authKeysListScreenView.alpha = 0f
            binding.scannerScreenView.alpha = 1f
            binding.settingsScreenView.alpha = 0f
            binding.accountScreenView.alpha = 0f
        }
        // This is the only show method that resumes the capture manager. All the others pause
        // scanning.
        binding.scannerScreenView.captureManager.onResume()
    }

    fun showAccountScreen(animated: Boolean) {
        val oldScreen = viewModel.currentScreen
        viewModel.setCurrentScreen(ScreenType.ACCOUNT)
        // The account screen gets both a back button and a done button on the collapsed bar.
        val leftButtonAction = MainActivityAction(this, 6)
        val rightButtonAction = MainActivityAction(this, 7)
        val leftButtonIcon = R.drawable.ic_back_32
        val rightButtonIcon = R.drawable.ic_done_32
        if (animated) {
            binding.topBar.collapseAnimated()
            binding.topBar.updateContent(
                leftButtonAction = leftButtonAction,
                leftButtonIcon = leftButtonIcon,
                rightButtonAction = rightButtonAction,
                rightButtonIcon = rightButtonIcon,
            )
        } else {
            binding.topBar.collapse()
            binding.topBar.setContentImmediate(
                leftButtonAction = leftButtonAction,
                leftButtonIcon = leftButtonIcon,
                rightButtonAction = rightButtonAction,
                rightButtonIcon = rightButtonIcon,
            )
        }

        if (animated) {
            animateScreenSwitch(getScreenView(oldScreen), getScreenView(viewModel.currentScreen))
        } else {
            binding.authKeysListScreenView.visibility = View.INVISIBLE
            binding.scannerScreenView.visibility = View.INVISIBLE
            binding.settingsScreenView.visibility = View.INVISIBLE
            binding.accountScreenView.visibility = View.VISIBLE
            binding.authKeysListScreenView.alpha = 0f
            binding.scannerScreenView.alpha = 0f
            binding.settingsScreenView.alpha = 0f
            binding.accountScreenView.alpha = 1f
        }
        binding.scannerScreenView.pauseScanning()
    }

    fun showSettingsScreen(animated: Boolean, settingsScreen: SettingsScreenType) {
        val oldScreen = viewModel.currentScreen
        viewModel.setCurrentScreen(ScreenType.SETTINGS)
        // The subscreen must be stored before updateTopBar, because that method reads it to choose
        // the title and back action.
        viewModel.setCurrentSettingsScreen(settingsScreen)

        updateTopBar(animated)

        if (animated) {
            animateScreenSwitch(getScreenView(oldScreen), getScreenView(viewModel.currentScreen))
        } else {
            binding.authKeysListScreenView.visibility = View.INVISIBLE
            binding.scannerScreenView.visibility = View.INVISIBLE
            binding.settingsScreenView.visibility = View.VISIBLE
            binding.accountScreenView.visibility = View.INVISIBLE
            binding.authKeysListScreenView.alpha = 0f
            binding.scannerScreenView.alpha = 0f
            binding.settingsScreenView.alpha = 1f
            binding.accountScreenView.alpha = 0f
        }
        // The settings view refreshes its screens before switching to the requested subscreen.
        binding.settingsScreenView.refreshScreens()
        binding.settingsScreenView.setScreen(settingsScreen)
        binding.scannerScreenView.pauseScanning()
    }

    fun setProgressMessage(text: String?) {
        // This does nothing until a progress dialog exists. Null text both hides and empties the
        // message.
        progressDialog?.let {
            if (text == null) {
                it.getBinding().progressMessage.visibility = View.GONE
                it.getBinding().progressMessage.text = ""
            } else {
                it.getBinding().progressMessage.visibility = View.VISIBLE
                it.getBinding().progressMessage.text = text
            }
        }
    }

    fun updateEditMode(animated: Boolean) {
        val leftButtonAction: MainActivityAction?
        val leftButtonIcon: Int?
        val rightButtonAction: MainActivityAction?
        val rightButtonIcon: Int?
        if (viewModel.editMode) {
            rightButtonAction = MainActivityAction(this, 1)
            rightButtonIcon = R.drawable.ic_close_32
            leftButtonAction = null
            leftButtonIcon = null
        } else {
            leftButtonAction = MainActivityAction(this, 2)
            rightButtonAction = MainActivityAction(this, 3)
            leftButtonIcon = R.drawable.ic_hamburger_menu_32
            rightButtonIcon = R.drawable.ic_edit_32
        }
        // The list view gets the edit state before the bar changes, so both switch together.
        binding.authKeysListScreenView.setEditMode(viewModel.editMode)

        if (animated) {
            val topBar = binding.topBar
            // Marked as expanded before the 200 ms expand to expandedHeight starts from the bar's
            // current height.
            topBar.expanded = true
            val anim = ValueAnimator.ofInt(topBar.height, topBar.expandedHeight.toInt())
            anim.duration = 200
            anim.addUpdateListener(TopBarHeightListener(topBar, 0))
            anim.start()
            binding.topBar.updateContent(
                leftButtonAction = leftButtonAction,
                leftButtonIcon = leftButtonIcon,
                rightButtonAction = rightButtonAction,
                rightButtonIcon = rightButtonIcon,
            )
        } else {
            // The immediate path expands the bar without the 200 ms height animation.
            binding.topBar.expand()
            binding.topBar.setContentImmediate(
                leftButtonAction = leftButtonAction,
                leftButtonIcon = leftButtonIcon,
                rightButtonAction = rightButtonAction,
                rightButtonIcon = rightButtonIcon,
            )
        }
    }
}
