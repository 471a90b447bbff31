/*
 * Provides top-level helpers for reading size-prefixed fields out of a Parcel, plus saved-state
 * wiring, cursor column lookup, task completion and a cached watch-device check. Each field read
 * takes a header int, and readSize pulls the byte length from it. Readers then either require a
 * fixed size or read the value and jump to the field's end. readObjectHeader returns the end
 * offset that checkOverread later compares against. enableSavedStateHandles must run before
 * createSavedStateHandle, which looks up the provider it registered.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.coroutines2

import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.ViewModelInitializer
import androidx.savedstate.SavedStateRegistryOwner
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.ArrayList

    /**
     * Both the registering function and the lookup use this key, so the provider is found only
     * after enableSavedStateHandles ran.
     */
    private const val SAVED_STATE_HANDLES_PROVIDER_KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider"

    /**
     * Caches for isWatchDevice's two feature queries, this one and cnFlag; each stays null until
     * the first call and is then kept.
     */
    var watchFlag: Boolean? = null
    var cnFlag: Boolean? = null
    var cachedFeatureFlag: Boolean? = null
    var secondCachedFeatureFlag: Boolean? = null

    /**
     * createSavedStateHandle requires the first two keys, while DEFAULT_ARGS_KEY may be absent.
     */
    @JvmField
    val SAVED_STATE_REGISTRY_OWNER_KEY = object : CreationExtras.Key<SavedStateRegistryOwner> {}
    @JvmField
    val VIEW_MODEL_STORE_OWNER_KEY = object : CreationExtras.Key<ViewModelStoreOwner> {}
    @JvmField
    val DEFAULT_ARGS_KEY = object : CreationExtras.Key<Bundle> {}

    /**
     * A size of 0 means the field is absent and returns null without moving the position.
     * Otherwise the value is read and the position is set to start plus size, so the next field
     * begins at the right offset whatever the read consumed. The other nullable readers below
     * follow the same pattern.
     */
    fun readBundle(parcel: Parcel, header: Int): Bundle? {
        val size = parcel.readSize(header)
        val dataPosition = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val result = parcel.readBundle()
        parcel.setDataPosition(dataPosition + size)
        return result
    }
    fun readByteArray(parcel: Parcel,header: Int): ByteArray? {
        val size = parcel.readSize(header)
        val dataPosition = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val result = parcel.createByteArray()
        parcel.setDataPosition(dataPosition + size)
        return result
    }
    fun <T : Parcelable> readParcelable(parcel: Parcel,header: Int, creator: Parcelable.Creator<T>): T? {
        val size = parcel.readSize(header)
        val dataPosition = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val result = creator.createFromParcel(parcel)
        parcel.setDataPosition(dataPosition + size)
        return result
    }
    /**
     * Throws IllegalArgumentException when the registry owner, store owner or view model key is
     * missing. Throws IllegalStateException when no provider is registered.
     */
    fun createSavedStateHandle(extras: CreationExtras): SavedStateHandle {
        val savedStateRegistryOwner = extras[SAVED_STATE_REGISTRY_OWNER_KEY]
            ?: throw IllegalArgumentException(
                "CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`"
            )
        val viewModelStoreOwner = extras[VIEW_MODEL_STORE_OWNER_KEY]
            ?: throw IllegalArgumentException(
                "CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`"
            )
        val defaultArgs = extras[DEFAULT_ARGS_KEY]
        val key = extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY]
            ?: throw IllegalArgumentException(
                "CreationExtras must have a value by `VIEW_MODEL_KEY`"
            )
        val provider = savedStateRegistryOwner.savedStateRegistry
            .getSavedStateProvider(SAVED_STATE_HANDLES_PROVIDER_KEY) as? SavedStateHandlesProvider
            ?: throw IllegalStateException(
                "enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call"
            )
        // Handles are cached per key in the owner's SavedStateHandlesVM, so a repeat call with the
        // same key returns the same handle without restoring again.
        val handles = (getSavedStateHandlesVM(viewModelStoreOwner) as SavedStateHandlesVM).handles
        var handle = handles[key]
        if (handle == null) {
            // The restored bundle for this key is handed out only once.
            provider.performRestore()
            val restoredBundle = provider.restoredState?.getBundle(key)
            provider.restoredState?.remove(key)
            // Dropping the emptied bundle makes restoredState null once every key has been
            // claimed.
            if (provider.restoredState?.isEmpty == true) {
                provider.restoredState = null
            }
            handle = SavedStateHandle.createHandle(restoredBundle, defaultArgs)
            handles[key] = handle
        }
        return handle
    }
    fun readString(parcel: Parcel, header: Int): String? {
        val size = parcel.readSize(header)
        val dataPosition = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val result = parcel.readString()
        parcel.setDataPosition(dataPosition + size)
        return result
    }
    fun readStringArray(parcel: Parcel,header: Int): Array<String>? {
        val size = parcel.readSize(header)
        val dataPosition = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val result = parcel.createStringArray()
        parcel.setDataPosition(dataPosition + size)
        return result
    }
    fun <T : Parcelable> readTypedArray(parcel: Parcel,header: Int, creator: Parcelable.Creator<T>): Array<T>? {
        val size = parcel.readSize(header)
        val dataPosition = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val result = parcel.createTypedArray(creator)
        parcel.setDataPosition(dataPosition + size)
        return result
    }
    fun <T : Parcelable> readTypedArrayList(parcel: Parcel,header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
        val size = parcel.readSize(header)
        val dataPosition = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val result = parcel.createTypedArrayList(creator)
        parcel.setDataPosition(dataPosition + size)
        return result
    }

    /**
     * require throws unless the lifecycle is INITIALIZED or CREATED, and the owner must also be a
     * ViewModelStoreOwner for the cast below.
     */
    fun enableSavedStateHandles(owner: SavedStateRegistryOwner) {
        val currentState = owner.lifecycle.currentState
        require(
            currentState == Lifecycle.State.INITIALIZED ||
                    currentState == Lifecycle.State.CREATED
        )
        val currentProvider = owner.savedStateRegistry.getSavedStateProvider(
            SAVED_STATE_HANDLES_PROVIDER_KEY
        )
        // Registers the provider only once per registry.
        if (currentProvider == null) {
            val provider = SavedStateHandlesProvider(
                owner.savedStateRegistry,
                owner as ViewModelStoreOwner
            )
            owner.savedStateRegistry.registerSavedStateProvider(
                SAVED_STATE_HANDLES_PROVIDER_KEY,
                provider
            )
            // The attacher is added only together with the provider, so a second call adds
            // neither.
            owner.lifecycle.addObserver(
                SavedStateHandleAttacher(provider)
            )
        }
    }
    /**
     * Throws ParseException unless the position sits exactly on end, so reading too little fails
     * as well as reading too much.
     */
    fun checkOverread(parcel: Parcel,end: Int){
        if (parcel.dataPosition() != end) {
            throw SafeParcelReader.ParseException("Overread allowed size end=$end", parcel)
        }
    }
    /**
     * Finds the index of [name] in the cursor, also trying the backquoted name and,
     * on API 25 and lower, table-qualified names.
     *
     * @throws IllegalArgumentException if no such column exists
     */
    fun getColumnIndexOrThrow(cursor: Cursor,name: String): Int {
        var index = cursor.getColumnIndex(name)
        if (index < 0) {
            index = cursor.getColumnIndex("`$name`")
            if (index < 0) {
                index = -1
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && name.isNotEmpty()) {
                    val columnNames = cursor.columnNames
                    val suffix = ".$name"
                    val quotedSuffix = ".$name`"
                    for ((currentIndex, current) in columnNames.withIndex()) {
                        // The length check leaves room for the dot and at least one qualifier
                        // character: for name id, t.id (length 4) passes but .id does not. A
                        // backquoted column such as `t.id` matches the quoted suffix, and the
                        // first match wins.
                        if (current.length >= name.length + 2) {
                            if (current.endsWith(suffix) ||
                                (current[0] == '`' && current.endsWith(quotedSuffix))
                            ) {
                                index = currentIndex
                                break
                            }
                        }
                    }
                }
            }
        }
        if (index >= 0) {
            return index
        }
        // The names only serve the message, so a failure here falls back to unknown and the
        // missing-column error is still thrown.
        val columns =
            try {
                cursor.columnNames.joinToString()
            } catch (ex: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", ex)
                "unknown"
            }
        throw IllegalArgumentException(
            "column '$name' does not exist. Available columns: $columns"
        )
    }
    /**
     * A new factory is built on each call, but ViewModelProvider returns any instance already
     * stored under this fixed key, so callers with the same store share one SavedStateHandlesVM.
     */
    fun getSavedStateHandlesVM(viewModelStoreOwner: ViewModelStoreOwner): SavedStateHandlesVM {
        val initializers = ArrayList<ViewModelInitializer<*>>()
        initializers.add(ViewModelInitializer(SavedStateHandlesVM::class.java) { SavedStateHandlesVM() })
        val factory = InitializerViewModelFactory(*initializers.toTypedArray())
        return ViewModelProvider(viewModelStoreOwner, factory)
            .get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM::class.java)
    }
    /**
     * Returns true only with the watch feature. If cn.google is also present, it additionally
     * needs an API below O or from R on.
     */
    fun isWatchDevice(context: Context): Boolean {
        val packageManager = context.packageManager
        if (watchFlag == null) {
            watchFlag = packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)
        }
        if (cnFlag == null) {
            cnFlag = context.packageManager.hasSystemFeature("cn.google")
        }
        return watchFlag!! && (!cnFlag!! ||
                (!PlatformVersion.isAtLeastO() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R))
    }
    /**
     * Requires a size of exactly 4 and treats any non-zero int as true.
     */
    fun readBoolean(parcel: Parcel, header: Int): Boolean {
        readAndCheckSize(parcel, header, 4)
        return parcel.readInt() != 0
    }
    fun readDouble(parcel: Parcel,header: Int): Double {
        readAndCheckSize(parcel, header, 8)
        return parcel.readDouble()
    }
    fun readIBinder(parcel: Parcel, header: Int): IBinder? {
        val size = parcel.readSize(header)
        val dataPosition = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val result = parcel.readStrongBinder()
        parcel.setDataPosition(dataPosition + size)
        return result
    }
    /**
     * The fixed-size readers throw ParseException unless the size is 4 for ints and 8 for longs
     * and doubles.
     */
    fun readInt(parcel: Parcel,header: Int): Int {
        readAndCheckSize(parcel, header, 4)
        return parcel.readInt()
    }
    fun readLong(parcel: Parcel,header: Int): Long {
        readAndCheckSize(parcel, header, 8)
        return parcel.readLong()
    }
    /**
     * A size of 0 means null, and any other size must be 8. No jump is needed because exactly 8
     * bytes are read.
     */
    fun readNullableLong(parcel: Parcel,header: Int): Long? {
        val size = parcel.readSize(header)
        if (size == 0) {
            return null
        }
        checkExpectedSize(parcel, size, 8)
        return parcel.readLong()
    }
    /**
     * The upper 16 bits of the header hold the size unless they are all ones, in which case the
     * size follows as a separate int. For header 0x00080003 the size is 8, while for 0xFFFF0003
     * the next int is read.
     */
    fun Parcel.readSize(header: Int): Int {
        return if (header and -0x10000 != -0x10000) header.ushr(16) and 0xFFFF
        else readInt()
    }
    /**
     * Advances past the field without reading it, after readSize may have consumed an extra int.
     */
    fun skipUnknownField(parcel: Parcel,header: Int){
        val size = parcel.readSize(header)
        parcel.setDataPosition(parcel.dataPosition() + size)
    }
    /**
     * On success the task completes with result, which may be null. Otherwise it fails with
     * ResolvableApiException when the status carries a resolution, or with ApiException when it
     * does not.
     */
    fun <T> setResultOrException(status: Status, result: T?, taskCompletionSource: TaskCompletionSource<T>) {
        if (status.isSuccess) {
            taskCompletionSource.setResult(result)
            return
        }
        taskCompletionSource.setException(
            if (status.hasResolution()) ResolvableApiException(status) else ApiException(status)
        )
    }
    /**
     * Returns the offset where the object ends and leaves the position at the object's first
     * field.
     */
    fun readObjectHeader(parcel: Parcel): Int {
        val header = parcel.readInt()
        val size = parcel.readSize(header)
        val start = parcel.dataPosition()
        // Only the low 16 bits of the header are compared with the expected marker.
        if (header.toChar().code != 0x4f45) {
            throw SafeParcelReader.ParseException(
                "Expected object header. Got 0x" + Integer.toHexString(header),
                parcel
            )
        }
        val end = start + size
        // A result below start means a negative size or overflow. A result past dataSize would read
        // beyond the parcel.
        if (end < start || end > parcel.dataSize()) {
            throw SafeParcelReader.ParseException(
                "Size read is invalid start=$start end=$end",
                parcel
            )
        }
        return end
    }
    fun checkNonNegative(value: Int, what: String) {
        require(value >= 0) { "$what cannot be negative but was: $value" }
    }
    /**
     * Throws ParseException that shows the size in decimal and hex.
     */
    fun checkExpectedSize(parcel: Parcel, size: Int, expectedSize: Int) {
        if (size != expectedSize) {
            throw SafeParcelReader.ParseException(
                "Expected size $expectedSize got $size (0x${Integer.toHexString(size)})",
                parcel
            )
        }
    }
    /**
     * Reading the size may consume one int from the parcel before the check.
     */
    fun readAndCheckSize(parcel: Parcel,header: Int,expectedSize: Int) {
        val size = parcel.readSize(header)
        checkExpectedSize(parcel, size, expectedSize)
    }
