/*
 * Holds a kind code and three untyped slots, first, second and third, whose meaning depends on
 * which constructor filled them, and serves many unrelated roles at once: view model lookup,
 * widget measurement and layout, transport setup, a settings continuation for sending reports, key
 * and parameter builders, route and schedule builders, location lookup and field arithmetic. Each
 * constructor stores a kind and fills the slots. Methods then cast the slots to the types their
 * role expects, so a method only works on a holder built by the matching constructor; otherwise a
 * cast fails at run time. Builder roles follow a set-then-build order: setters check and store
 * values, and the build method checks every required slot before creating the result.
 * getParametersBytes, clone and toString branch on kind.
 */
package app.data

import aead.EaxKeyValue
import aead.EaxParams
import aead.EaxVariant
import aead.GcmKeyValue
import aead.GcmParams
import aead.GcmSivKeyValue
import aead.GcmSivParams
import aead.GcmSivVariant
import aead.GcmVariant
import android.content.ClipDescription
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentMenuProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.SavedStateFactoryFields
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.RequeryFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import bytes.ByteSequence
import com.google.android.gms.internal.measurement.Event
import crash.ContextHolder
import deferred.LazyValue
import deps.Assembly
import deps.InstanceFactory
import deps.InstanceSource
import deps.Options
import deps.Registry
import deps.TypedSource
import destination.CloudDestination
import encoding.PayloadEncoding
import encoding.Urgency
import extras.ExtrasHelper
import handles.Releasable
import helpers.CommonHelpers
import helpers.ControllerTasks
import helpers.ReportSession
import input.ContentInfoSource
import listeners.IndexedListener
import mac.CmacKeyValue
import mac.CmacParams
import mac.CmacVariant
import mac.HmacKeyValue
import mac.HmacParams
import mac.HmacVariant
import measure.MeasureRequest
import measure.WidgetMeasurer
import monitoring.Annotations
import monitoring.KeyEntry
import monitoring.KeysetInfo
import observe.ValueSource
import parsing.Parser
import queue.EntryInputStream
import queue.EntryReader
import records.RecordTable
import scheduling.ScheduleConfig
import secret.KeyMaterial
import settings.AppSettings
import shared.FieldPair
import solver.GoalRow
import solver.SolverVar
import support.ReportTransform
import support.SharedFactory
import support.TransportCall
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.SuccessContinuation
import transport.RouteContext
import transport.TransportEngine
import util.FieldMath
import com.google.android.gms.tasks.Tasks
import androidx.lifecycle.viewmodel.CreationExtras
import viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.MutableCreationExtras
import widgets.Widget
import widgets.WidgetContainer
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

open class TypedHolder : ContentInfoSource, Releasable, InstanceFactory, SuccessContinuation<Any?, Void?>, EntryReader, Cloneable {

    companion object {
        /**
         * Process-wide mutable slot exposed as a plain static field; nothing in this class reads
         * or writes it.
         */
        @JvmField
        var instance: TypedHolder? = null
    }

    /**
     * Set once by every constructor. getParametersBytes, clone and toString branch on it to choose
     * how the slots are read.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Its type depends on kind, for example a view model store for kind 7, parameters for the key
     * builders, or a LongArray for kind 25.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Prepares the slot layout a kind needs before any setter runs. Kinds with no branch here
     * leave all three slots null, which the marker constructors rely on.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {
                first = Event("", 0L, null)
                second = Event("", 0L, null)
                third = ArrayList<Any?>()
            }
            // Kind 17 only needs a record table; second and third stay null.
            17 -> this.first = RecordTable()
            // Kind 22 is the CMAC parameters builder: the variant defaults to NO_PREFIX, so
            // buildAesCmacParameters only needs the key and tag sizes to be set.
            22 -> {
                this.first = null
                this.second = null
                this.third = CmacVariant.NO_PREFIX
            }
            // Kind 24 is the keyset builder. The entry list must be non-null for buildKeyset to
            // run, and third, the primary ID, is optional.
            24 -> {
                this.first = ArrayList<Any?>()
                this.second = Annotations.EMPTY
                this.third = null
            }
            // Kind 25 holds three coordinate arrays of 10 longs each, which the copy constructor
            // and the FieldPair constructor expect.
            25 -> {
                this.first = LongArray(10)
                this.second = LongArray(10)
                this.third = LongArray(10)
            }
            else -> {}
        }
    }

    /**
     * Sets the kind and leaves every slot null. The key builder marker constructors use it so that
     * setters can fill the slots later.
     */
    constructor(kind: Int, unused: Int) {
        this.kind = kind
        first = null
        second = null
        third = null
    }

    /**
     * The slot order differs from the four-argument constructor below: a goes to third, b to first
     * and the Serializable c to second. Overload resolution picks this one only when c is
     * statically a Serializable.
     */
    constructor(a: Any?, b: Any?, c: Serializable?, kind: Int) {
        this.kind = kind
        third = a
        first = b
        second = c
    }

    constructor(a: Any?, b: Any?, c: Any?, kind: Int) {
        this.kind = kind
        first = a
        second = b
        third = c
    }

    /**
     * Delegates through the three-argument overload with 0, which ends with CreationExtras.Empty.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, 0)

    /**
     * Kind 7: getOrCreateViewModel reads the store from first, the factory from second and the
     * base extras from third.
     */
    constructor(store: ViewModelStore?, factory: ViewModelProvider.Factory?, extras: CreationExtras?) {
        kind = 7
        first = store
        second = factory
        third = extras
    }

    /**
     * The owner's own factory is used when the owner is a HasDefaultViewModelProviderFactory, and
     * the shared default factory otherwise.
     */
    constructor(owner: ViewModelStoreOwner) : this(
        owner.viewModelStore,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else SharedFactory.defaultFactory(),
        ExtrasHelper.defaultExtras(owner)
    )

    /**
     * Uses the owner's store and default extras together with the given initializer factory.
     */
    constructor(owner: ViewModelStoreOwner, factory: InitializerViewModelFactory) : this(
        owner.viewModelStore,
        factory,
        ExtrasHelper.defaultExtras(owner)
    )

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, unused: Int) : this(store, factory, CreationExtras.Empty)

    /**
     * Kind 14. The engine is initialized with the context before a factory is requested. first is
     * set only when the destination supports the json encoding and stays null otherwise, while
     * second is always set. Both calls are wrapped in LazyValue.
     */
    constructor(context: Context, transform: ReportTransform?) {
        kind = 14
        third = transform
        val destination = CloudDestination.INSTANCE
        TransportEngine.initialize(context)
        val factory = TransportEngine.getInstance().newFactory(destination)
        if (CloudDestination.SUPPORTED_ENCODINGS.contains(PayloadEncoding("json"))) {
            first = LazyValue(TransportCall(factory, 0))
        }
        second = LazyValue(TransportCall(factory, 1))
    }

    /**
     * Kind 10 stores the name in third, the parser in first and the factory in second.
     */
    constructor(name: String?, parser: Parser?, factory: SharedFactory?) {
        kind = 10
        third = name
        first = parser
        second = factory
    }

    /**
     * Kind 26. The listener is given this holder and is registered on the source at once, so the
     * source keeps a reference to the holder until the listener is removed.
     */
    constructor(source: ValueSource, pair: FieldPair?) {
        kind = 26
        first = pair
        second = source
        val listener = IndexedListener(1, this)
        third = listener
        source.addListener(listener)
    }

    /**
     * Kind 13 keeps the event in first and a clone of it in second, so later changes to first do
     * not alter second. third starts as an empty list.
     */
    constructor(event: Event) {
        kind = 13
        first = event
        second = event.clone() as Event
        third = ArrayList<Any?>()
    }

    /**
     * Kind 2 puts the variable in third and the row in second; first is left null.
     */
    constructor(variable: GoalRow?, row: GoalRow?) {
        kind = 2
        third = variable
        second = row
    }

    /**
     * These marker overloads only pick the kind for getParametersBytes and leave the slots null:
     * 19, 20, 23, 21 and 18. The CMAC parameters marker uses the one-argument constructor, so kind
     * 22 also gets the NO_PREFIX default.
     */
    constructor(marker: StringHelper?) : this(19, 0)

    constructor(marker: GcmSivKeyMarker?) : this(20, 0)

    constructor(marker: HmacKeyMarker?) : this(23, 0)

    constructor(marker: CmacKeyMarker?) : this(21, 0)

    constructor(marker: Any?) : this(18, 0)

    constructor(marker: CmacParametersMarker?) : this(22)

    /**
     * Kind 4: second is the provider list that anyHandled iterates, and third starts as an empty
     * map.
     */
    constructor(runnable: Runnable?) {
        kind = 4
        second = CopyOnWriteArrayList<Any?>()
        third = HashMap<Any?, Any?>()
        first = runnable
    }

    /**
     * Kind 1: lastKnownLocation reads the LocationManager from second.
     */
    constructor(context: Context?, locationManager: LocationManager?) {
        kind = 1
        third = TwilightInfo()
        first = context
        second = locationManager
    }

    /**
     * Kind 3: collectDimensionConstraints fills first, measure reuses the single request in
     * second, and layoutWidget lays out the container in third.
     */
    constructor(container: WidgetContainer?) {
        kind = 3
        first = ArrayList<Any?>()
        second = MeasureRequest()
        third = container
    }

    /**
     * Kind 6: getFileUri returns third, the uri.
     */
    constructor(parent: TypedHolder?, context: Context?, uri: Uri?) {
        kind = 6
        first = parent
        second = context
        third = uri
    }

    constructor(holder: ContextHolder, unused: Int) : this(holder)

    /**
     * Copies kind-25 coordinates. Each array is copied separately, so the new holder shares no
     * array with the source. The source must hold three LongArrays or the casts fail.
     */
    constructor(other: TypedHolder) {
        kind = 25
        first = Arrays.copyOf(other.first as LongArray, 10)
        second = Arrays.copyOf(other.second as LongArray, 10)
        third = Arrays.copyOf(other.third as LongArray, 10)
    }

    /**
     * Kind 27 detects the development platform. The string resource is checked first; the asset
     * probe runs only when that resource id is 0.
     */
    constructor(holder: ContextHolder) {
        kind = 27
        third = holder
        val resourceId = CommonHelpers.resourceId(
            holder.value as Context,
            "com.google.firebase.crashlytics.unity_version",
            "string"
        )
        // When the resource exists, first gets the platform name literal and second the resource
        // string, which the verbose log line then shows.
        if (resourceId != 0) {
            first = "Unity"
            second = (holder.value as Context).resources.getString(resourceId)
            val message = "Unity Editor version is: " + second as String?
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
        } else {
            // The presence of the Flutter notices asset marks a Flutter app
            val flutterFound = if ((holder.value as Context).assets != null) {
                // Only whether the asset opens matters. The stream is closed at once, and an
                // IOException means the asset is absent.
                try {
                    val stream: InputStream? = (holder.value as Context).assets.open("flutter_assets/NOTICES.Z")
                    if (stream != null) {
                        stream.close()
                    }
                    true
                } catch (e: IOException) {
                    false
                }
            } else {
                false
            }
            // When the asset is found, first names the platform and second stays null because no
            // version is read.
            if (flutterFound) {
                first = "Flutter"
                second = null
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                }
            } else {
                // When neither check matches, both slots are null.
                first = null
                second = null
            }
        }
    }

    /**
     * Starts from kind 25's three zeroed arrays and overwrites each one in place. In terms of the
     * pair, with P = point.first and s = point.second: first becomes P.first times s, second
     * becomes P.second times P.third, and third becomes P.third times s.
     */
    constructor(point: FieldPair) : this(25) {
        // Converts the completed point into projective coordinates
        FieldMath.multiply(first as LongArray, (point.first as TypedHolder).first as LongArray, point.second as LongArray)
        val y = second as LongArray
        val inner = point.first as TypedHolder
        FieldMath.multiply(y, inner.second as LongArray, inner.third as LongArray)
        FieldMath.multiply(third as LongArray, (point.first as TypedHolder).third as LongArray, point.second as LongArray)
    }

    constructor() : this(16)

    /**
     * Resolves the three sources in a fixed order (registry, environment, options) on each call
     * and builds a new Assembly. A slot holding the wrong source type fails the cast.
     */
    final override fun create(): Any {
        val registry = (first as InstanceSource).get() as Registry
        val environment = (second as TypedSource).get()
        val options = (third as InstanceSource).get() as Options
        return Assembly(registry, environment, options)
    }

    /**
     * The minimums are zeroed while the new size is set and restored afterwards, with negative
     * saved values stored as 0 (a saved minWidth of -5 is restored as 0). The container in third
     * then runs layout with the given pass number.
     */
    fun layoutWidget(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        container.minWidth = if (minWidth < 0) 0 else minWidth
        container.minHeight = if (minHeight < 0) 0 else minHeight
        val target = third as WidgetContainer
        target.pass = pass
        target.layout()
    }

    final override fun onReset() {}

    /**
     * Clearing the list first keeps repeated calls from adding a widget twice. A child is kept
     * when either axis has behavior 3, and the container's graph is then marked for a rebuild.
     */
    fun collectDimensionConstraints(container: WidgetContainer) {
        (first as ArrayList<Widget>).clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i] as Widget
            val behaviors = widget.dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                (first as ArrayList<Widget>).add(widget)
            }
        }
        container.graph.needsRebuild = true
    }

    /**
     * Reads third, which holds the uri for kind 6.
     */
    final override fun getFileUri(): Uri? = third as Uri?

    @Throws(CloneNotSupportedException::class)
    final override fun clone(): Any {
        // Only kind 13 is deep-copied. The copy's second is cloned from this.first through the Event
        // constructor, so this.second is not carried over. Every event in third is cloned one by
        // one, so the two lists share no elements.
        return when (kind) {
            13 -> {
                val copy = TypedHolder((first as Event).clone() as Event)
                for (event in third as List<Event>) {
                    (copy.third as MutableList<Any?>).add(event.clone() as Event)
                }
                copy
            }
            else -> super.clone()
        }
    }

    /**
     * Reads length bytes into the first byte array, starting at the offset kept in second[0], then
     * moves that offset forward. For example, offset 0 and length 8 leave the offset at 8. If the
     * read throws, the offset does not move.
     */
    @Throws(IOException::class)
    final override fun read(stream: EntryInputStream, length: Int) {
        try {
            stream.read(first as ByteArray, (second as IntArray)[0], length)
            (second as IntArray)[0] += length
        } finally {
            // The stream is closed after every call, whether the read succeeds or fails, so each
            // call needs a new stream.
            stream.close()
        }
    }

    final override fun getPlatformInfo(): Any? = null

    final override fun getContentUri(): Uri? = first as Uri?

    final override fun getDescription(): ClipDescription? = second as ClipDescription?

    // TransportContext.Builder setters
    fun setBackendName(name: String?) {
        // Null is rejected at once, so buildConfig only sees a missing name when the setter was
        // never called.
        if (name == null) {
            throw NullPointerException("Null backendName")
        }
        first = name
    }

    fun setPriority(priority: Urgency?) {
        if (priority == null) {
            throw NullPointerException("Null priority")
        }
        third = priority
    }

    // TransportContext.Builder methods
    fun buildConfig(): RouteContext {
        // Collects every missing name before throwing. With neither set, the message reads
        // "Missing required properties: backendName priority". second, the extras bytes, is
        // optional.
        var missing = ""
        if (first as String? == null) missing = " backendName"
        if (third as Urgency? == null) missing += " priority"
        if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")

        return RouteContext(first as String, second as ByteArray?, third as Urgency)
    }

    /**
     * Used as a task continuation on the settings result. Null settings log a warning and give an
     * already completed task, so the chain does not fail.
     */
    final override fun then(value: Any?): Task<Void?> {
        val settings = value as AppSettings?
        return if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            Tasks.forResult(null)
        } else {
            // With settings, the returned task completes only after both the controller start and
            // the report send finish. The current id from second is passed only when the session's
            // useCurrentId is set, and sending runs on the executor in first.
            val session = third as ReportSession
            Tasks.whenAll(listOf(
                ControllerTasks.start(session.owner),
                session.owner.reportManager.sendReports(if (session.useCurrentId) second as String? else null, first as Executor)
            ))
        }
    }

    // AesEaxKey.Builder methods
    @Throws(GeneralSecurityException::class)
    fun buildAesEaxKey(): EaxKeyValue {
        // The checks run in order: parameters and key material present, sizes equal, and then the
        // ID rule in both directions. For example, a TINK-variant parameter set with no ID in
        // third is rejected, and so is a NO_PREFIX set with an ID.
        if (first as EaxParams? == null || second as KeyMaterial? == null) {
            throw GeneralSecurityException("Cannot build without parameters and/or key material")
        }
        if ((first as EaxParams).keySizeBytes != (second as KeyMaterial).size()) {
            throw GeneralSecurityException("Key size mismatch")
        }
        if ((first as EaxParams).variant !== EaxVariant.NO_PREFIX && third as Int? == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        }
        if ((first as EaxParams).variant === EaxVariant.NO_PREFIX && third as Int? != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        }
        // getParametersBytes chooses its branch by kind, so this holder must have been built as
        // kind 18 for the EAX cast to succeed.
        getParametersBytes()
        return EaxKeyValue()
    }

    // AesGcmKey.Builder methods
    @Throws(GeneralSecurityException::class)
    fun buildAesGcmKey(): GcmKeyValue {
        if (first as GcmParams? == null || second as KeyMaterial? == null) {
            throw GeneralSecurityException("Cannot build without parameters and/or key material")
        }
        if ((first as GcmParams).keySizeBytes != (second as KeyMaterial).size()) {
            throw GeneralSecurityException("Key size mismatch")
        }
        if ((first as GcmParams).variant !== GcmVariant.NO_PREFIX && third as Int? == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        }
        if ((first as GcmParams).variant === GcmVariant.NO_PREFIX && third as Int? != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        }
        // Needs kind 19 so that getParametersBytes reads first as GcmParams.
        getParametersBytes()
        return GcmKeyValue()
    }

    // AesGcmSivKey.Builder methods
    @Throws(GeneralSecurityException::class)
    fun buildAesGcmSivKey(): GcmSivKeyValue {
        if (first as GcmSivParams? == null || second as KeyMaterial? == null) {
            throw GeneralSecurityException("Cannot build without parameters and/or key material")
        }
        if ((first as GcmSivParams).keySizeBytes != (second as KeyMaterial).size()) {
            throw GeneralSecurityException("Key size mismatch")
        }
        if ((first as GcmSivParams).variant !== GcmSivVariant.NO_PREFIX && third as Int? == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        }
        if ((first as GcmSivParams).variant === GcmSivVariant.NO_PREFIX && third as Int? != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        }
        // Needs kind 20 so that getParametersBytes reads first as GcmSivParams.
        getParametersBytes()
        return GcmSivKeyValue()
    }

    // Schedule config builder
    fun buildScheduleConfig(): ScheduleConfig {
        // Collects every missing field name before throwing, as buildConfig does.
        var missing = ""
        if (first as Long? == null) missing = " delta"
        if (second as Long? == null) missing += " maxAllowedDelay"
        if (third as Set<*>? == null) missing = StringHelper.concat(missing, " flags")

        if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")
        return ScheduleConfig(first as Long, second as Long, third as Set<*>)
    }

    // AesCmacKey.Builder methods
    @Throws(GeneralSecurityException::class)
    fun buildAesCmacKey(): CmacKeyValue {
        // The same checks as the AES builders above, after which the prefix from
        // getParametersBytes (kind 21) is passed along with the parameters.
        if (first as CmacParams? == null || second as KeyMaterial? == null) {
            throw GeneralSecurityException("Cannot build without parameters and/or key material")
        }
        if ((first as CmacParams).keySizeBytes != (second as KeyMaterial).size()) {
            throw GeneralSecurityException("Key size mismatch")
        }
        if ((first as CmacParams).variant !== CmacVariant.NO_PREFIX && third as Int? == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        }
        if ((first as CmacParams).variant === CmacVariant.NO_PREFIX && third as Int? != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        }
        // Kind 21 has no branch in the kind constructor, so the slots are set externally before
        // build.
        val parametersBytes = getParametersBytes()
        return CmacKeyValue(first as CmacParams, parametersBytes)
    }

    // HmacKey.Builder methods
    @Throws(GeneralSecurityException::class)
    fun buildHmacKey(): HmacKeyValue {
        // The prefix comes from the else branch of getParametersBytes, which every kind other than
        // 18 to 21 reaches, kind 23 included.
        if (first as HmacParams? == null || second as KeyMaterial? == null) {
            throw GeneralSecurityException("Cannot build without parameters and/or key material")
        }
        if ((first as HmacParams).keySizeBytes != (second as KeyMaterial).size()) {
            throw GeneralSecurityException("Key size mismatch")
        }
        if ((first as HmacParams).variant !== HmacVariant.NO_PREFIX && third as Int? == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        }
        if ((first as HmacParams).variant === HmacVariant.NO_PREFIX && third as Int? != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        }
        val parametersBytes = getParametersBytes()
        return HmacKeyValue(first as HmacParams, parametersBytes)
    }

    // AesCmacParameters.Builder methods
    @Throws(GeneralSecurityException::class)
    fun buildAesCmacParameters(): CmacParams {
        // Each field is checked separately, so the message names the first missing one. The
        // variant is already NO_PREFIX for kind 22, so in practice only the two sizes can be
        // missing.
        if (first as Int? == null) {
            throw GeneralSecurityException("key size not set")
        }
        if (second as Int? == null) {
            throw GeneralSecurityException("tag size not set")
        }
        if (third as CmacVariant? == null) {
            throw GeneralSecurityException("variant not set")
        }
        return CmacParams(first as Int, second as Int, third as CmacVariant)
    }

    // Keyset info builder
    @Throws(GeneralSecurityException::class)
    fun buildKeyset(): KeysetInfo {
        // first is set to null after a successful build, so a second call fails here with
        // IllegalStateException, not GeneralSecurityException.
        if (first as ArrayList<KeyEntry>? == null) {
            throw IllegalStateException("cannot call build() twice")
        }
        // Check whether the primary key ID is in the list of entries if it is set
        if (third as Int? != null) {
            var primaryPresent = false
            for (entry in (first as ArrayList<KeyEntry>)) {
                if (entry.keyId == third as Int) {
                    primaryPresent = true
                    break
                }
            }
            if (!primaryPresent) {
                throw GeneralSecurityException("primary key ID is not present in entries")
            }
        }

        // The result wraps the list in an unmodifiable view, and the builder then drops its own
        // reference.
        val keysetInfo = KeysetInfo(
            second as Annotations, Collections.unmodifiableList((first as ArrayList<KeyEntry>)), third as Int?
        )
        first = null
        return keysetInfo
    }

    final override fun toString(): String {
        // Only kind 2 gets the custom text; every other kind uses the default Object text.
        if (kind != 2) return super.toString()
        val variable = first as SolverVar?
        var s = "[ "
        if (variable != null) {
            for (i in 0 until 9) {
                s += "${(first as SolverVar).strengths[i]} "
            }
        }
        return "$s] ${first as SolverVar?}"
    }

    /**
     * The single request in second is reused on every call. Its inputs are overwritten from the
     * widget here, and strategy is reset to 0 on the way out.
     */
    fun measure(strategy: Int, widget: Widget, measurer: WidgetMeasurer): Boolean {
        val request = second as MeasureRequest
        val behaviors = widget.dimensionBehaviors
        request.horizontalBehavior = behaviors[0]
        request.verticalBehavior = behaviors[1]
        request.width = widget.currentWidth()
        (second as MeasureRequest).height = widget.currentHeight()
        val current = second as MeasureRequest
        current.needsSolverPass = false
        current.strategy = strategy
        // Only a side with behavior 3, a positive dimension ratio and match default 4 is switched
        // to behavior 1 before measuring.
        val horizontalMatch = current.horizontalBehavior == 3
        val verticalMatch = current.verticalBehavior == 3
        val horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f
        // A ratio-driven side is measured as a fixed size
        val defaults = widget.matchDefaults
        if (horizontalRatio && defaults[0] == 4) {
            current.horizontalBehavior = 1
        }
        if (verticalRatio && defaults[1] == 4) {
            current.verticalBehavior = 1
        }
        // The measurer writes its results back into the same request. The widget then takes the
        // measured size and baseline from it.
        measurer.measure(widget, current)
        widget.setWidth((second as MeasureRequest).measuredWidth)
        widget.setHeight((second as MeasureRequest).measuredHeight)
        val result = second as MeasureRequest
        widget.hasBaseline = result.measuredHasBaseline
        widget.baselineDistance = result.measuredBaseline
        widget.hasBaseline = widget.baselineDistance > 0
        result.strategy = 0
        // Returns whether the measurer asked for a solver pass; the flag was cleared above, so
        // only this measurement can set it.
        return result.needsSolverPass
    }

    /**
     * The loop returns at the first entry whose fragmentManager.dispatchOptionsItemSelected() is true and returns false on an empty list.
     * CopyOnWriteArrayList lets the iteration proceed while entries are added or removed.
     */
    fun anyHandled(): Boolean {
        for (holder in second as CopyOnWriteArrayList<FragmentMenuProvider>) {
            if (holder.fragmentManager.dispatchOptionsItemSelected()) {
                return true
            }
        }
        return false
    }

    // Methods from ViewModel provider
    fun getViewModel(modelClass: Class<*>): ViewModel {
        // Local and anonymous classes have no canonical name. For class a.b.Vm the key is
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.Vm", so each class gets one shared
        // default slot.
        val canonicalName =
            modelClass.canonicalName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        return getOrCreateViewModel(modelClass, key)
    }

    fun getOrCreateViewModel(modelClass: Class<*>, key: String): ViewModel {
        // isInstance is false for null, so an empty slot goes to the create path. A stored model
        // of another class under the same key is replaced there.
        val storedVm = (first as ViewModelStore).get(key) as ViewModel?

        if (modelClass.isInstance(storedVm)) {
            // A reused model is given a handle again only when the factory is a RequeryFactory
            // with a non-null lifecycle; otherwise it is returned unchanged.
            val factory = second as ViewModelProvider.Factory
            val requeryFactory = if (factory is RequeryFactory) factory else null
            if (requeryFactory != null) {
                val savedStateFactory = requeryFactory as SavedStateFactoryFields
                val lifecycle = savedStateFactory.lifecycle
                if (lifecycle != null) {
                    CommonHelpers.attachHandle(storedVm, savedStateFactory.savedStateRegistry, lifecycle)
                }
            }
            return storedVm as ViewModel
        }

        // The base extras are copied, so adding the key does not change the holder's third slot.
        val extras = MutableCreationExtras(third as CreationExtras)
        extras[ViewModelProvider.VIEW_MODEL_KEY] = key
        // Factories without the extras-aware create method fall back to the plain one
        val viewModel = try {
            (second as ViewModelProvider.Factory).create(modelClass as Class<ViewModel>, extras)
        } catch (e: AbstractMethodError) {
            (second as ViewModelProvider.Factory).create(modelClass as Class<ViewModel>)
        }
        (first as ViewModelStore).put(key, viewModel) // put clears any model it replaces
        return viewModel
    }

    // Methods from TwilightManager
    fun lastKnownLocation(provider: String): Location? {
        // Returns null when the provider is disabled. Any exception, such as a SecurityException
        // when location permission is missing, is logged at debug level and also gives null.
        try {
            if ((second as LocationManager).isProviderEnabled(provider)) {
                return (second as LocationManager).getLastKnownLocation(provider)
            }
        } catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
        }
        return null
    }

    // Output prefix: empty, a zero byte plus the key ID, or a one byte plus the key ID
    fun getParametersBytes(): ByteSequence {
        // ByteBuffer writes the ID big-endian after the marker byte, so with TINK and ID
        // 0x01020304 the prefix is 01 01 02 03 04, and with CRUNCHY it is 00 01 02 03 04. Kind 18
        // reads EAX, 19 GCM, 20 GCM-SIV and 21 CMAC; any other kind reads HMAC.
        when (kind) {
            18 -> {
                return when {
                    (first as EaxParams).variant === EaxVariant.NO_PREFIX -> ByteSequence.copyFrom(ByteArray(0))
                    (first as EaxParams).variant === EaxVariant.CRUNCHY -> ByteSequence.copyFrom(
                        ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array()
                    )
                    (first as EaxParams).variant === EaxVariant.TINK -> ByteSequence.copyFrom(
                        ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array()
                    )
                    else -> throw IllegalStateException("Unknown AesEaxParameters.Variant: ${(first as EaxParams).variant}")
                }
            }
            19 -> {
                return when {
                    (first as GcmParams).variant === GcmVariant.NO_PREFIX -> ByteSequence.copyFrom(ByteArray(0))
                    (first as GcmParams).variant === GcmVariant.CRUNCHY -> ByteSequence.copyFrom(
                        ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array()
                    )
                    (first as GcmParams).variant === GcmVariant.TINK -> ByteSequence.copyFrom(
                        ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array()
                    )
                    else -> throw IllegalStateException("Unknown AesGcmParameters.Variant: ${(first as GcmParams).variant}")
                }
            }
            20 -> {
                return when {
                    (first as GcmSivParams).variant === GcmSivVariant.NO_PREFIX -> ByteSequence.copyFrom(ByteArray(0))
                    (first as GcmSivParams).variant === GcmSivVariant.CRUNCHY -> ByteSequence.copyFrom(
                        ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array()
                    )
                    (first as GcmSivParams).variant === GcmSivVariant.TINK -> ByteSequence.copyFrom(
                        ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array()
                    )
                    else -> throw IllegalStateException("Unknown AesGcmSivParameters.Variant: ${(first as GcmSivParams).variant}")
                }
            }
            // For CMAC and HMAC, LEGACY and CRUNCHY share the zero marker byte and differ only in
            // their variant.
            21 -> {
                return when {
                    (first as CmacParams).variant === CmacVariant.NO_PREFIX -> ByteSequence.copyFrom(ByteArray(0))
                    (first as CmacParams).variant === CmacVariant.LEGACY || (first as CmacParams).variant === CmacVariant.CRUNCHY -> ByteSequence.copyFrom(
                        ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array()
                    )
                    (first as CmacParams).variant === CmacVariant.TINK -> ByteSequence.copyFrom(
                        ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array()
                    )
                    else -> throw IllegalStateException("Unknown AesCmacParametersParameters.Variant: ${(first as CmacParams).variant}")
                }
            }
            else -> {
                return when {
                    (first as HmacParams).variant === HmacVariant.NO_PREFIX -> ByteSequence.copyFrom(ByteArray(0))
                    (first as HmacParams).variant === HmacVariant.LEGACY || (first as HmacParams).variant === HmacVariant.CRUNCHY -> ByteSequence.copyFrom(
                        ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array()
                    )
                    (first as HmacParams).variant === HmacVariant.TINK -> ByteSequence.copyFrom(
                        ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array()
                    )
                    else -> throw IllegalStateException("Unknown HmacParameters.Variant: ${(first as HmacParams).variant}")
                }
            }
        }
    }

    /**
     * Only 16 or 32 bytes are accepted. The message shows bits, so an input of 24 reports "Invalid
     * key size 192". A rejected size leaves first unchanged.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySizeBytes: Int) {
        if (keySizeBytes != 16 && keySizeBytes != 32) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                    keySizeBytes * 8
                )
            )
        }
        first = keySizeBytes
    }

    /**
     * Accepts 10 to 16 bytes inclusive; for example, 9 and 17 throw, while 10 and 16 are stored in
     * second.
     */
    @Throws(GeneralSecurityException::class)
    fun setTagSize(tagSizeBytes: Int) {
        if (tagSizeBytes < 10 || 16 < tagSizeBytes) {
            throw GeneralSecurityException(StringHelper.withNumber("Invalid tag size for AesCmacParameters: ", tagSizeBytes))
        }
        second = tagSizeBytes
    }
}
