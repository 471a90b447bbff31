/*
 * Holds two untyped slots, primary and secondary, whose meaning is chosen by the integer kind.
 * Each constructor sets kind and fills the slots. Each method casts the slots to the types it
 * expects, so a method works only on an instance built by the matching constructor. The uses
 * include gradient color stops, inset bounds, string resource lookup, a cached Play services
 * availability check, key-manager helpers that build key protos and primitives, purchase
 * parameters, analytics event routing, a one-way binder request and task continuations. Only
 * then(Task) and toString switch on kind at run time.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.WindowInsetsAnimation;
import android.widget.TextView;

import app.analytics.EventListener;

import app.api.ApiClient;
import app.api.BaseClient;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import app.backend.BackendRegistry;
import app.backend.CreationContextSource;

import app.billing.ProductInfo;
import app.billing.ProductParams;

import app.binder.BaseProxy;
import app.binder.ParcelWriter;

import com.google.android.gms.common.internal.Preconditions;

import app.clientsvc.RequestData;
import app.clientsvc.ResultCallback;
import app.clientsvc.ServiceClient;
import app.clientsvc.ServiceProxy;

import app.crash.CrashController;

import app.data.HolderMarker;
import app.data.TypedHolder;

import app.flow.Continuations;

import androidx.core.graphics.Insets;

import app.holder.EventOwner;
import app.holder.KindedPair;

import app.inject.InstanceFactory;

import app.keys.KeyFactory;

import app.keystore.KeystoreLock;

import app.logging.EventLogger;
import app.logging.LoggerCache;
import app.logging.LoggingOptions;
import app.logging.LoggingState;

import app.measurement.MeasurementContext;
import app.measurement.NetworkCallback;
import app.measurement.TaggedCallable;
import app.measurement.UploadService;

import app.menu.popup.KeyTypeManager;

import app.messaging.InlineExecutor;
import app.messaging.MessagingRpc;

import app.proto.KeyDataMessage;
import app.proto.MaterialType;

import app.provide.ValueProvider;

import app.remote.CallbackTarget;
import app.remote.RemoteCall;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.ui.InterpreterScope;

import app.util.Numbers;

import com.google.android.gms.internal.measurement.NumberValue;
import com.google.android.gms.internal.measurement.CodedBuilder;
import com.google.android.gms.internal.measurement.ScriptValue;
import com.google.android.gms.internal.measurement.EventBundle;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.LiteralByteString;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.crypto.tink.shaded.protobuf.MessageBuilder;
import com.evlarix.authenticatorapp.R;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * Multi-purpose holder; {@code kind} selects what {@code primary} and {@code secondary} hold.
 */
public final class TaggedHolder implements InstanceFactory, Continuation, RemoteCall, NetworkCallback, SuccessContinuation {

    /**
     * Tells which constructor built the instance. Methods other than then(Task) and toString never
     * check it, so calling a method on the wrong kind fails with a ClassCastException or
     * NullPointerException.
     */
    public int kind;
    public Object primary;
    public Object secondary;

    /**
     * Kind 1 keeps the text view in primary. The getClass() call makes a null argument fail with a
     * NullPointerException before anything is stored.
     */
    public TaggedHolder(TextView textView) {
        this.kind = 1;
        textView.getClass();
        this.primary = textView;
    }

    /**
     * Takes the package that owns a known library string resource, which can differ from the app's
     * own package. If that resource is missing, it falls back to the context's own package name.
     */
    public static String resolvePackageName(Context context) {
        String resourcePackageName;
        try {
            resourcePackageName = context.getResources()
                    .getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            resourcePackageName = context.getPackageName();
        }
        return resourcePackageName;
    }

    /**
     * Kind 18 is used by getStringResource: primary holds the Resources and secondary the package
     * to search. A null or empty packageName makes the constructor use resolvePackageName instead.
     */
    public TaggedHolder(Context context, String packageName) {
        this.kind = 18;
        Preconditions.checkNotNull(context);
        this.primary = context.getResources();
        if (!TextUtils.isEmpty(packageName)) {
            this.secondary = packageName;
        } else {
            this.secondary = resolvePackageName(context);
        }
    }

    /**
     * Kind 3 stores the lower and upper bounds as compat Insets, and toString prints both.
     */
    public TaggedHolder(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 3;
        this.primary = Insets.toCompatInsets(bounds.getLowerBound());
        this.secondary = Insets.toCompatInsets(bounds.getUpperBound());
    }

    /**
     * Needs a kind 12 instance, whose primary is the list created by the Object constructor. Each
     * entry is stored as "name=value", so addEntry(5, "id") adds "id=5", and toString later joins
     * the entries.
     */
    public final void addEntry(Object value, String name) {
        List entries = (List) this.primary;
        entries.add(name + "=" + value);
    }

    /**
     * Ignores appId and headers. It passes true, the status, the error and the response body on to
     * the upload service in secondary.
     */
    @Override
    public final void reportError(String appId, int status, Throwable error, byte[] response, Map headers) {
        ((UploadService) this.secondary).onUploadComplete(true, status, error, response);
    }

    /**
     * Kind 2 fills parallel color and offset arrays, reading both lists at the same index. offsets
     * must be at least as long as colors or an IndexOutOfBoundsException is thrown, and a null
     * element fails when it is unboxed.
     */
    public TaggedHolder(ArrayList colors, ArrayList offsets) {
        this.kind = 2;
        int size = colors.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = ((Integer) colors.get(i)).intValue();
            ((float[]) this.secondary)[i] = ((Float) offsets.get(i)).floatValue();
        }
    }

    /**
     * Needs setConfig to have stored the product info in primary and an offer token in secondary.
     * Product info is checked first, so when both are missing the product details message is the
     * one thrown.
     */
    public final ProductParams build() {
        if (((ProductInfo) this.primary) == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        } else if (((String) this.secondary) != null) {
            return new ProductParams(this);
        } else {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
        }
    }

    /**
     * Kind 23 creates a fresh key from serialized key-format bytes: it parses the format,
     * validates it, creates the key, serializes the key and wraps it with the manager's type URL
     * and material type. A parse failure is turned into a GeneralSecurityException.
     */
    public final KeyDataMessage buildProto(com.google.crypto.tink.shaded.protobuf.ByteString keyFormatBytes) throws GeneralSecurityException {
        try {
            // The factory sits in the first slot of a KindedPair, and only that slot is read
            // below.
            KindedPair factoryHolder = new KindedPair(23, ((KeyTypeManager) this.primary).newKeyFactory());
            MessageLite keyFormat = ((KeyFactory) factoryHolder.first).parseFormat(keyFormatBytes);
            ((KeyFactory) factoryHolder.first).validateFormat(keyFormat);
            MessageLite keyData = ((KeyFactory) factoryHolder.first).createKey(keyFormat);
            MessageBuilder createProtoBuilder = KeyDataMessage.newBuilder();
            String typeUrl = ((KeyTypeManager) this.primary).typeUrl();
            // copyOnWrite runs before each setter so that the builder's instance can be changed
            // without altering a message that may be shared.
            createProtoBuilder.copyOnWrite();
            KeyDataMessage.setTypeUrl((KeyDataMessage) createProtoBuilder.instance, typeUrl);
            keyData.getClass();
            LiteralByteString data;
            try {
                int serializedSize = keyData.getSerializedSize(null);
                // The output buffer is sized to exactly the key's serialized size. The check below
                // then rejects a write that fell short, which would otherwise leave unwritten zero
                // bytes at the end of the buffer.
                CodedBuilder output = new CodedBuilder(serializedSize, null);
                keyData.writeTo((CodedOutputStream) output.stream);
                CodedOutputStream stream = (CodedOutputStream) output.stream;
                if (stream.limit - stream.position != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                data = new LiteralByteString((byte[]) output.buffer);
            } catch (IOException e) {
                throw new RuntimeException(keyData.getSerializingExceptionMessage("ByteString"), e);
            }
            createProtoBuilder.copyOnWrite();
            KeyDataMessage.setValue((KeyDataMessage) createProtoBuilder.instance, data);
            MaterialType materialType = ((KeyTypeManager) this.primary).materialType();
            createProtoBuilder.copyOnWrite();
            KeyDataMessage.setMaterialType((KeyDataMessage) createProtoBuilder.instance, materialType);
            return (KeyDataMessage) createProtoBuilder.build();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    /**
     * Drops the message when the bundle has no "name". Missing params become an empty Bundle.
     * Params whose "_o" is "clx" go to the primary listener and everything else to secondary. For
     * example, name "purchase" with _o "auto" goes to secondary, and a null listener silently
     * drops the event.
     */
    public final void onEventReceived(int id, Bundle bundle) {
        String log = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", new Object[]{Integer.valueOf(id), bundle});
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", log, (Throwable) null);
        }
        String name = bundle.getString("name");
        if (name != null) {
            Bundle params = bundle.getBundle("params");
            Bundle safeBundle = params == null ? new Bundle() : params;
            EventListener listener;
            if ("clx".equals(safeBundle.getString("_o"))) {
                listener = (EventListener) this.primary;
            } else {
                listener = (EventListener) this.secondary;
            }
            if (listener != null) {
                listener.onEvent(name, safeBundle);
            }
        }
    }

    @Override
    public final void sendParcel(ApiClient apiClient, Object resultSource) {
        RequestData request = (RequestData) this.secondary;
        BaseClient client = (ServiceClient) apiClient;
        TaskCompletionSource source = (TaskCompletionSource) resultSource;
        ResultCallback callback = new ResultCallback(source, 1);
        BaseProxy proxy = (ServiceProxy) client.service();
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(proxy.descriptor);
        ParcelWriter.writeBinder(data, callback);
        ParcelWriter.writeParcelable(data, request);
        ParcelWriter.writeBinder(data, null);
        proxy.transactOneway(data, 2);
    }

    /**
     * Kind 13 caches availability checks: primary maps a minimum APK version to the code stored
     * for it, and secondary holds the shared availability checker. The int argument is not read.
     */
    public TaggedHolder(int unused) {
        GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
        this.kind = 13;
        this.primary = new SparseIntArray();
        this.secondary = availability;
    }

    /**
     * Always replaces the product info. The offer token changes only when a one-time offer exists,
     * so otherwise any earlier token stays in secondary.
     */
    public final void setConfig(ProductInfo productInfo) {
        this.primary = productInfo;
        if (productInfo.oneTimeOffer() != null) {
            productInfo.oneTimeOffer().getClass();
            this.secondary = productInfo.oneTimeOffer().offerToken;
        }
    }

    @Override
    public final Object get() {
        Context context = (Context) ((ValueProvider) this.primary).get();
        return new BackendRegistry(context, (CreationContextSource) ((ValueProvider) this.secondary).get());
    }

    @Override
    public final Task then(Object result) {
        Boolean value = (Boolean) result;
        return ((CrashController) this.secondary).backgroundWorker.submitTask(new TaggedCallable(this, 4, value));
    }

    /**
     * Takes its arguments as primary, kind, secondary. The constructor further down takes
     * secondary, primary, kind, so swapping them fills the wrong slots.
     */
    public TaggedHolder(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Void in secondary means the key manager was accepted only for key generation, so no
     * primitive can be made. For any other class the key is validated before the primitive of that
     * class is requested.
     */
    public final Object createPrimitive(com.google.crypto.tink.shaded.protobuf.AbstractMessageLite key) throws GeneralSecurityException {
        if (!Void.class.equals((Class) this.secondary)) {
            ((KeyTypeManager) this.primary).validate(key);
            return ((KeyTypeManager) this.primary).primitive(key, (Class) this.secondary);
        }
        throw new GeneralSecurityException("Cannot create a primitive for Void");
    }

    /**
     * Kind 5 leaves both slots null; the marker only picks this overload.
     */
    public TaggedHolder(OverloadMarker marker) {
        this.kind = 5;
    }

    public final void fail() {
        ((CallbackTarget) ((androidx.appcompat.widget.DialogHost) this.secondary).callbackTarget).getClass();
        throw null;
    }

    /**
     * Kind 4 keeps the database in primary. Secondary is a set backed by an IdentityHashMap, so
     * its members are compared by reference, not by equals.
     */
    public TaggedHolder(RoomDatabase roomDatabase) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
        this.primary = roomDatabase;
        Set liveDataSet = Collections.newSetFromMap(new IdentityHashMap());
        Intrinsics.checkNotNullExpressionValue(liveDataSet, "newSetFromMap(IdentityHashMap())");
        this.secondary = liveDataSet;
    }

    /**
     * A cached code for the version is returned as is. Otherwise the code looks for a higher
     * cached version whose code is 0 and, if it finds one, stores and returns 0 without asking the
     * checker. Example: with the cache {20:0}, a request for 15 returns 0 and the cache becomes
     * {15:0, 20:0}. A request for 25 finds no higher entry and queries the checker.
     */
    public final int resolveErrorCode(Context context, ApiClient apiClient) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(apiClient);
        int minApkVersion = apiClient.minApkVersion();
        int cachedCode = ((SparseIntArray) this.primary).get(minApkVersion, -1);
        if (cachedCode != -1) {
            return cachedCode;
        }
        int errorCode = 0;
        int index = 0;
        while (true) {
            if (index >= ((SparseIntArray) this.primary).size()) {
                index = -1;
                break;
            }
            int keyAt = ((SparseIntArray) this.primary).keyAt(index);
            if (keyAt > minApkVersion && ((SparseIntArray) this.primary).get(keyAt) == 0) {
                break;
            }
            index++;
        }
        // Only ask the availability checker when no higher version is already known to be available.
        if (index == -1) {
            errorCode = ((GoogleApiAvailabilityLight) this.secondary).isGooglePlayServicesAvailable(context, minApkVersion);
        }
        ((SparseIntArray) this.primary).put(minApkVersion, errorCode);
        return errorCode;
    }

    /**
     * Kind 12 builds a description for toString. Secondary is the described object, whose simple
     * class name comes first, and primary collects the entries from addEntry.
     */
    public TaggedHolder(Object instance) {
        this.kind = 12;
        Preconditions.checkNotNull(instance);
        this.secondary = instance;
        this.primary = new ArrayList();
    }

    /**
     * Kind 11 keeps the dialog host in secondary and the dialog in primary.
     */
    public TaggedHolder(androidx.appcompat.widget.DialogHost dialogHost, AlertDialog alertDialog) {
        this.kind = 11;
        this.secondary = dialogHost;
        this.primary = alertDialog;
    }

    /**
     * Searches for a "string" resource by name in the package held in secondary. An identifier of
     * 0 means there is no such resource, and it also returns null if loading the string throws
     * NotFoundException.
     */
    public final String getStringResource(String name) {
        int identifier = ((Resources) this.primary).getIdentifier(name, "string", (String) this.secondary);
        if (identifier == 0) {
            return null;
        }
        try {
            return ((Resources) this.primary).getString(identifier);
        } catch (Resources.NotFoundException unused) {
            return null;
        }
    }

    /**
     * Kind 15 runs the callables in primary in ascending key order, and each one receives the same
     * wrapped bundle. Before each call the event in typedHolder.second is cloned, so that a result
     * of 2 or a non-numeric result rolls back that callable's changes. The callables in secondary
     * run afterwards, and their results cannot restore anything.
     */
    public final void runAll(InterpreterScope scope, TypedHolder typedHolder) {
        EventBundle wrapped = new EventBundle(typedHolder);
        for (Integer key : (Set<Integer>) ((TreeMap) this.primary).keySet()) {
            com.google.android.gms.internal.measurement.Event snapshot = (com.google.android.gms.internal.measurement.Event) ((com.google.android.gms.internal.measurement.Event) typedHolder.second)
                    .clone();
            ScriptValue result = ((com.google.android.gms.internal.measurement.ScriptCallable) ((TreeMap) this.primary).get(key))
                    .call(scope, Collections.singletonList(wrapped));
            int code;
            if (result instanceof NumberValue) {
                // A result that is not a NumberValue is treated as code -1, which also restores the
                // snapshot.
                code = Numbers.toIntValue(result.value());
            } else {
                code = -1;
            }
            // Restore the earlier state unless the callback returned another code.
            if (code == 2 || code == -1) {
                typedHolder.second = snapshot;
            }
        }
        for (Integer key : (Set<Integer>) ((TreeMap) this.secondary).keySet()) {
            ScriptValue result = ((com.google.android.gms.internal.measurement.ScriptCallable) ((TreeMap) this.secondary).get(key))
                    .call(scope, Collections.singletonList(wrapped));
            if (result instanceof NumberValue) {
                Numbers.toIntValue(result.value());
            }
        }
    }

    /**
     * Kind 25 copies LoggingState.DEFAULTS: it makes a new TypedHolder from the default primary
     * and copies ten longs from the default array, padding with zeros if that array is shorter.
     */
    public TaggedHolder(HolderMarker marker) {
        TaggedHolder defaults = LoggingState.DEFAULTS;
        this.kind = 25;
        this.primary = new TypedHolder((TypedHolder) defaults.primary);
        this.secondary = Arrays.copyOf((long[]) defaults.secondary, 10);
    }

    /**
     * Kind 9 gets an empty HashMap in secondary. Kind 15 gets the two TreeMaps used by runAll.
     * Kind 24 gets the loaded Android keystore, with load failures wrapped in
     * IllegalStateException. Kind 25 gets a fresh TypedHolder and a ten-long array, and any other
     * kind leaves both slots null.
     */
    public TaggedHolder(int kind, Object unused) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.secondary = new HashMap();
                return;
            case 15:
                this.primary = new TreeMap();
                this.secondary = new TreeMap();
                return;
            case 24:
                this.primary = null;
                this.secondary = null;
                Object lock = KeystoreLock.LOCK;
                try {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    this.secondary = keyStore;
                    // A KeyStore must be loaded before use. The Android keystore takes a null
                    // parameter here.
                    keyStore.load((KeyStore.LoadStoreParameter) null);
                    return;
                } catch (GeneralSecurityException | IOException e) {
                    throw new IllegalStateException(e);
                }
            case 25:
                this.primary = new TypedHolder(25);
                this.secondary = new long[10];
                return;
            default:
                return;
        }
    }

    /**
     * Delegates with kind 26, which takes the default branch, so both slots stay null.
     */
    public TaggedHolder(HolderToken token) {
        this(26, null);
    }

    /**
     * Kind 0 stores the owner in primary and, in secondary, an EventLogger looked up with the
     * options "common", true, 1. The logger cache is created on first use while holding the
     * LoggingState class lock, so all instances share one cache.
     */
    public TaggedHolder(EventOwner owner) {
        this.kind = 0;
        Class<LoggingState> lockClass = LoggingState.class;
        EventLogger logger;
        synchronized (lockClass) {
            byte setFlags = (byte) ((byte) 1 | 2);
            if (setFlags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((setFlags & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
            }
            LoggingOptions options = new LoggingOptions("common", true, 1);
            synchronized (lockClass) {
                if (LoggingState.cache == null) {
                    LoggingState.cache = new LoggerCache(0);
                }
                logger = (EventLogger) LoggingState.cache.lookup(options);
            }
        }
        this.primary = owner;
        this.secondary = logger;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Accepts cls only if it is a key in the manager's factories map or is Void, which allows key
     * generation alone. Anything else gets an IllegalArgumentException that names both the manager
     * and the class.
     */
    public TaggedHolder(KeyTypeManager keyManager, Class<?> cls) {
        this.kind = 23;
        if (((Map) keyManager.factories).keySet().contains(cls) || Void.class.equals(cls)) {
            this.primary = keyManager;
            this.secondary = cls;
            return;
        }
        throw new IllegalArgumentException(String.format("Given internalKeyMananger %s does not support primitive class %s", new Object[]{keyManager.toString(), cls.getName()}));
    }

    public TaggedHolder(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 19 uses only secondary.
     */
    public TaggedHolder(MeasurementContext measurementContext) {
        this.kind = 19;
        this.secondary = measurementContext;
    }

    @Override
    public final Object then(Task task) {
        try {
            switch (this.kind) {
                case 10: {
                    MessagingRpc rpc = (MessagingRpc) this.primary;
                    Bundle request = (Bundle) this.secondary;
                    rpc.getClass();
                    if (task.isSuccessful()) {
                        BaseBundle result = (Bundle) task.getResult();
                        if (result != null && result.containsKey("google.messenger")) {
                            task = rpc.send(request).continueWith(InlineExecutor.INSTANCE, Continuations.DEFAULT);
                        }
                    }
                    return task;
                }
                default:
                    return ((Callable) this.primary).call();
            }
        } catch (Throwable thrown) {
            // Checked exceptions from Callable.call pass through unchanged, not wrapped, even
            // though then does not declare them.
            throw rethrow(thrown);
        }
    }

    /**
     * Two-stop gradient, with the start color at offset 0 and the end color at offset 1.
     */
    public TaggedHolder(int startColor, int endColor) {
        this.kind = 2;
        this.primary = new int[]{startColor, endColor};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Sets only kind; both slots stay null.
     */
    public TaggedHolder(int kind, HolderMarker marker) {
        this.kind = kind;
    }

    /**
     * Three-stop gradient with the center color at offset 0.5.
     */
    public TaggedHolder(int startColor, int centerColor, int endColor) {
        this.kind = 2;
        this.primary = new int[]{startColor, centerColor, endColor};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 3:
                return "Bounds{lower=" + ((Insets) this.primary) + " upper=" + ((Insets) this.secondary) + "}";
            case 12: {
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                int size = ((List) this.primary).size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) ((List) this.primary).get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                return sb.append('}').toString();
            }
            default:
                return super.toString();
        }
    }
}
