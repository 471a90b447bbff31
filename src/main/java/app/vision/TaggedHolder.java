/*
 * One class that plays many roles: each constructor sets kind and puts a different object in
 * delegate, and each method casts delegate to the type it needs. A method called on an instance
 * built for another role fails with ClassCastException. The roles include rope ByteString
 * balancing on an ArrayDeque stack, Tink keyset building with unique key ids, measurement logging
 * and config timing, menu presenter callbacks, task listeners that count down a latch, scheduler
 * config, emoji font requests, a one-way telemetry binder call and a billing product list. Methods
 * that share a role also share state through delegate, for example recordScreenView sets
 * lastFetchTime, which hasFetchedConfig and isConfigExpired then read.
 */
package app.vision;

import a6.KeyData;
import a6.KeyTemplate;
import a6.KeysetBuilder;
import a6.KeysetKey;
import a6.Keyset;
import a6.OutputPrefixType;

import android.content.ClipData;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.LogEventBuilder;
import androidx.appcompat.widget.m1_2;
import androidx.core.provider.FontRequest;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.FragmentMenuProvider;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ByteString;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.RopeByteString;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.crypto.tink.shaded.protobuf.MessageBuilder;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import e3.RemoteCall;

import f3.ApiClient;

import app.menu.popup.PresenterCallback;
import app.menu.popup.SubMenuBuilder;
import app.menu.popup.MenuBuilderCallback;
import app.menu.popup.MenuBuilder;

import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import androidx.core.provider.FontsContractCompat.FontInfo;

import m0.StyleExtractor;

import t3.LockedFlag;

import u3.SignatureLookup;

import v0.AccessibilityNodeProviderApi26;

import com.google.android.gms.tasks.Tasks;
import app.internal.OptionsEvent;
import app.internal.LogEventSupplier;
import app.internal.ClientType;
import app.internal.ScannerOptionsInfo;

import v5.Util;

import z3.MeasurementLog;
import z3.LoggerSwitchMap;
import z3.MeasurementWorker;
import z3.MeasurementService;
import z3.LevelLogger;
import z3.ConfigFlags;

public class TaggedHolder implements m1_2, PresenterCallback, MenuBuilderCallback, StyleExtractor, q2.Provider, RemoteCall, SuccessContinuation, i5.AppExceptionEventLogger, o6.a_2, OnCanceledListener, OnFailureListener, OnSuccessListener, LogEventSupplier {
    /**
     * The object for the current role. Its runtime type decides which methods can be called
     * without a cast failure.
     */
    public Object delegate;
    /**
     * Set by every constructor. Among the methods here, only size() reads it.
     */
    public int kind;

    /**
     * General constructor for roles whose delegate is supplied by the caller, as fromSerializedKey
     * does with kind 25.
     */
    public TaggedHolder(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * A non-null access argument is required but not otherwise used. The bytes are wrapped through
     * c6.SecretBytes.copyFrom as kind 25, so size() takes its default branch and reports
     * bytes.length.
     */
    public static TaggedHolder fromSerializedKey(byte[] serializedKey, zb.SecretKeyAccess secretKeyAccess) {
        if (secretKeyAccess == null) {
            throw new NullPointerException("SecretKeyAccess required");
        }
        return new TaggedHolder(25, c6.SecretBytes.copyFrom(serializedKey));
    }

    /**
     * A level of 0 throws NullPointerException. Other values select a logger, and
     * marketingParam takes precedence over oppositeDirection.
     */
    public final void logEvent(int level, String message, List args, boolean marketingParam, boolean oppositeDirection) {
        if (level == 0) {
            throw null;
        }
        LevelLogger logger;

        // level is 1-based, so it is shifted down by one to index LoggerSwitchMap.levels.
        switch (LoggerSwitchMap.levels[level - 1]) {
            case 1:
                // LoggerSwitchMap.levels maps each level to a case number here, so the level value
                // itself is never compared directly.
                logger = ((MeasurementLog) delegate).loggers().debug;
                break;
            case 2:
                if (marketingParam) {
                    logger = ((MeasurementLog) delegate).loggers().errorMarketing;
                    break;
                } else if (!oppositeDirection) {
                    logger = ((MeasurementLog) delegate).loggers().errorLocal;
                    break;
                } else {
                    logger = ((MeasurementLog) delegate).loggers().error;
                    break;
                }
            case 3:
                if (marketingParam) {
                    logger = ((MeasurementLog) delegate).loggers().warnMarketing;
                    break;
                } else if (!oppositeDirection) {
                    logger = ((MeasurementLog) delegate).loggers().warnLocal;
                    break;
                } else {
                    logger = ((MeasurementLog) delegate).loggers().warn;
                    break;
                }
            case 4:
                logger = ((MeasurementLog) delegate).loggers().verbose;
                break;
            // Any mapped value other than 1 to 4 falls back to the info logger.
            default:
                logger = ((MeasurementLog) delegate).loggers().info;
                break;
        }

        // Lists of one, two or three items use the matching overload. Any other count, including
        // zero, logs only message.
        int paramCount = args.size();
        if (paramCount == 1) {
            logger.log(args.get(0), message);
        } else if (paramCount == 2) {
            logger.log(args.get(0), args.get(1), message);
        } else if (paramCount != 3) {
            logger.log(message);
        } else {
            // With three arguments the message is passed first, unlike the one- and two-argument
            // calls, where it comes last.
            logger.log(message, args.get(0), args.get(1), args.get(2));
        }
    }

    /**
     * Uses the deque from the kind 18 constructor as a stack. Entries that pass isBalanced() are pushed or
     * merged. A RopeByteString is split into left and right, appended left first, so order is kept.
     */
    public final void appendByteString(ByteString byteString) {
        // Only balanced pieces are placed on the stack. Unbalanced ropes are split until their
        // parts are balanced.
        if (byteString.isBalanced()) {
            // Example: a size() lying between minLengthByDepth[3] and minLengthByDepth[4] gives insertion point 4, so the index is
            // 3.
            int depthIndex = Arrays.binarySearch(RopeByteString.minLengthByDepth, byteString.size());
            if (depthIndex < 0) {
                // not found: use the index just below the insertion point
                depthIndex++;
                // Example: a return of -5 (insertion point 4) becomes -4 after the increment and 3
                // after negation and subtraction.
                depthIndex = -depthIndex - 1;
            }
            // binEnd is the minimum length for one depth deeper than this piece. A stack top at
            // least that large is too big to merge with.
            int binEnd = RopeByteString.minLength(depthIndex + 1);
            // An empty stack, or a top in a higher bin, means the piece is simply pushed.
            if (((ArrayDeque) delegate).isEmpty() || ((ByteString) ((ArrayDeque) delegate).peek()).size() >= binEnd) {
                ((ArrayDeque) delegate).push(byteString);
            } else {
                // binStart is the lower bound of the piece's own depth bin. Smaller entries below
                // the top are absorbed into prefix first.
                int binStart = RopeByteString.minLength(depthIndex);
                ByteString prefix = (ByteString) ((ArrayDeque) delegate).pop();

                // Joins popped entries on the left of prefix, so earlier pieces stay in front.
                while (true) {
                    if (!((ArrayDeque) delegate).isEmpty() && ((ByteString) ((ArrayDeque) delegate).peek()).size() < binStart) {
                        prefix = new RopeByteString((ByteString) ((ArrayDeque) delegate).pop(), prefix);
                    } else {
                        // prefix holds bytes that came earlier, so the new piece goes on the right
                        // to keep byte order.
                        RopeByteString newTree = new RopeByteString(prefix, byteString);

                        // Keeps folding the combined node into entries below it while they stay
                        // under the threshold for its own totalLength.
                        while (!((ArrayDeque) delegate).isEmpty()) {
                            // The bin is recomputed from newTree.totalLength, because the combined
                            // node can belong to a deeper bin than either of its parts.
                            int newDepthIndex = Arrays.binarySearch(RopeByteString.minLengthByDepth, newTree.totalLength);
                            if (newDepthIndex < 0) {
                                newDepthIndex++;
                                newDepthIndex = -newDepthIndex - 1;
                            }
                            // Merging stops as soon as the entry below is at least the next
                            // depth's minimum for the combined length.
                            if (((ByteString) ((ArrayDeque) delegate).peek()).size() >= RopeByteString.minLength(newDepthIndex + 1)) {
                                break;
                            }
                            newTree = new RopeByteString((ByteString) ((ArrayDeque) delegate).pop(), newTree);
                        }

                        ((ArrayDeque) delegate).push(newTree);
                        return;
                    }

                }
            }
        } else if (byteString instanceof RopeByteString) {
            // Splitting a rope and appending left before right keeps byte order while every part
            // is rebalanced.
            RopeByteString rope = (RopeByteString) byteString;
            appendByteString(rope.left);
            appendByteString(rope.right);
        } else {
            // Only a RopeByteString can be unbalanced here. Any other unbalanced type ends with
            // this exception.
            throw new IllegalArgumentException("Has a new type of ByteString been created? Found ".concat(String.valueOf(byteString.getClass())));
        }
    }

    /**
     * Returns true once lastFetchTime holds a positive value. recordScreenView sets it to the
     * current time.
     */
    public final boolean hasFetchedConfig() {
        MeasurementService.checkPrefsCreated(((MeasurementService) delegate).prefs);
        return ((MeasurementService) delegate).prefs.lastFetchTime.get() > 0L;
    }

    /**
     * Returns false when nothing was fetched. Otherwise it compares the elapsed wall-clock
     * milliseconds with the limit from config.getLong.
     */
    public final boolean isConfigExpired() {
        if (!hasFetchedConfig()) {
            return false;
        } else {
            ((MeasurementService) delegate).clock.getClass();
            MeasurementService.checkPrefsCreated(((MeasurementService) delegate).prefs);
            // Example: last fetch at 10000 ms, now 70000 ms and a limit of 50000 gives 60000 >
            // 50000, so the config is expired. A difference exactly equal to the limit is not
            // expired.
            return System.currentTimeMillis() - ((MeasurementService) delegate).prefs.lastFetchTime.get() > ((MeasurementService) delegate).config.getLong(null, ConfigFlags.configExpiryMs);
        }
    }

    @Override
    public final l0.LoggingEvent createLogEvent() {
        // The delegate must be the ScannerOptionsInfo passed to the kind-and-object constructor.
        ScannerOptionsInfo options = (ScannerOptionsInfo) delegate;
        LogEventBuilder builder = new LogEventBuilder();
        // The builder's type follows m8.BundledModel.isBundled(): thick when it returns true, thin otherwise.
        builder.clientType = m8.BundledModel.isBundled() ? ClientType.TYPE_THICK : ClientType.TYPE_THIN;
        f8.OptionsEventBuilder optionsHolder = new f8.OptionsEventBuilder(15);
        optionsHolder.options = options;
        // The scan options reach the event through two wrappers: first the f8 builder, then
        // OptionsEvent.
        builder.optionsEvent = new OptionsEvent(optionsHolder);
        return new l0.LoggingEvent(builder, 0);
    }


    /**
     * For a SubMenuBuilder menu, getRootMenu().close(false) runs first. The call then goes to callback only when one is set.
     */
    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean answer) {
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }

        // The callback is read from the presenter state on every call, so one set later still
        // receives close events.
        PresenterCallback cb = ((androidx.appcompat.widget.ActionMenuPresenterState) delegate).callback;
        if (cb != null) {
            cb.onCloseMenu(menu, answer);
        }
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        // Reads the overflow state from the Toolbar delegate. Menu preparation is dispatched only
        // while that menu is not showing.
        boolean isOpen = ((Toolbar) delegate).isOverflowMenuShowing();
        if (!isOpen) {
            for (FragmentMenuProvider listener : new CopyOnWriteArrayList<FragmentMenuProvider>()) { // Toolbar keeps its menu providers private
                listener.fragmentManager.dispatchPrepareOptionsMenu();
            }
        }
        ((Toolbar) delegate).getClass();
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        ((Toolbar) delegate).getClass();
        // Always returns false, so no selection is consumed here.
        return false;
    }

    @Override
    public final void logEvent(Bundle bundle) {
        // The delegate must be an analytics connector. The bundle is forwarded unchanged under
        // fixed origin and event names.
        h6.AnalyticsConnector connector = (h6.AnalyticsConnector) delegate;
        connector.logEvent("clx", "_ae", bundle);
    }

    @Override
    public final void accept(ApiClient container, Object requestFactory) {
        // Every Throwable, including RemoteException, is rethrown through sneakyThrow. When
        // transact throws, completionSource is left unset.
        try {
            f3.TelemetryData request = (f3.TelemetryData) delegate;
            f3.BaseGmsClient client = (h3.TelemetryServiceClient) container;
            TaskCompletionSource completionSource = (TaskCompletionSource) requestFactory;
            q3.BaseProxy proxy = (h3.TelemetryServiceProxy) client.getService();
            Parcel data = Parcel.obtain();
            // The interface token has to be written first so the receiving binder can check the
            // descriptor before reading the request.
            data.writeInterfaceToken(proxy.descriptor);
            q3.ParcelHelper.writeParcelable(data, request);
            // The data parcel is recycled even when transact throws.
            try {
                // one-way transaction, no reply parcel
                proxy.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
            // Because the call is one-way, a set result means only that the transaction was sent,
            // not that the service handled it.
            completionSource.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void g(h2.k_2 request) {
        // The request argument is not used. Only the lock and flag of the LockedFlag delegate
        // matter.
        LockedFlag owner = (LockedFlag) delegate;
        Object lock = owner.lock;
        // Clears owner.flag under owner.lock, so threads that lock the same object see the change.
        synchronized (lock) {
            owner.flag = false;
            return;
        }
    }

    /**
     * Configures all three priorities. VERY_LOW alone carries DEVICE_IDLE. Adding an l2.Priority
     * constant without a matching put makes this throw.
     */
    @Override
    public final Object get() {
        // The clock comes from the provider in delegate. A null clock leads to the
        // NullPointerException further down, after all three priorities are filled.
        w2.Clock clock = (w2.Clock) ((ma.Provider) delegate).get();
        e8.SchedulerConfigBuilder builder = new e8.SchedulerConfigBuilder(9, (Object) null);
        l2.Priority priority = l2.Priority.DEFAULT;
        d.ConfigValueBuilder paramsBuilder = new d.ConfigValueBuilder(9);
        Set flags = Collections.emptySet();
        if (flags == null) {
            throw new NullPointerException("Null flags");
        } else {
            paramsBuilder.flags = flags;
            // DEFAULT: a 30000 ms (30 s) delta and a maximum delay of 86400000 ms (one day).
            paramsBuilder.delta = 30000L;
            paramsBuilder.maxAllowedDelay = 86400000L;
            t2.ConfigValue configValues = paramsBuilder.build();
            ((Map) builder.values).put(priority, configValues);
            priority = l2.Priority.HIGHEST;
            paramsBuilder = new d.ConfigValueBuilder(9);
            flags = Collections.emptySet();
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                paramsBuilder.flags = flags;
                // HIGHEST: a 1000 ms delta with the same one-day maximum delay.
                paramsBuilder.delta = 1000L;
                paramsBuilder.maxAllowedDelay = 86400000L;
                configValues = paramsBuilder.build();
                ((Map) builder.values).put(priority, configValues);
                priority = l2.Priority.VERY_LOW;
                paramsBuilder = new d.ConfigValueBuilder(9);
                flags = Collections.emptySet();
                if (flags == null) {
                    throw new NullPointerException("Null flags");
                } else {
                    paramsBuilder.flags = flags;
                    // VERY_LOW: the delta equals the one-day maximum delay.
                    paramsBuilder.delta = 86400000L;
                    paramsBuilder.maxAllowedDelay = 86400000L;
                    t2.Flag idleFlag = t2.Flag.DEVICE_IDLE;
                    // The empty set assigned just above is replaced by a set containing only
                    // DEVICE_IDLE.
                    flags = Collections.unmodifiableSet(new HashSet(Arrays.asList(idleFlag)));
                    if (flags == null) {
                        throw new NullPointerException("Null flags");
                    } else {
                        paramsBuilder.flags = flags;
                        configValues = paramsBuilder.build();
                        ((Map) builder.values).put(priority, configValues);
                        builder.clock = clock;
                        if (clock == null) {
                            throw new NullPointerException("missing required property: clock");
                        } else if (((Map) builder.values).keySet().size() < l2.Priority.values().length) {
                            throw new IllegalStateException("Not all priorities have been configured");
                        } else {
                            Map secondary = (Map) builder.values;
                            // The builder gets a fresh map, so later puts on it cannot change the
                            // map handed to the returned config.
                            builder.values = new HashMap();
                            w2.Clock configuredClock = (w2.Clock) builder.clock;
                            return new t2.SchedulerConfig(configuredClock, secondary);
                        }
                    }
                }
            }
        }
    }

    /**
     * The result is ignored. It succeeds with the stored value when one is set, and fails with
     * Status.RESULT_INTERNAL_ERROR otherwise.
     */
    @Override
    public final Task then(Object result) {
        // The continuation's input is ignored. The outcome depends only on what the
        // AtomicReference holds.
        AtomicReference reference = (AtomicReference) this.delegate;
        return reference.get() != null ? Tasks.forResult((i3.c_2) ((AtomicReference) this.delegate).get()) : Tasks.forException(new com.google.android.gms.common.api.ApiException(Status.RESULT_INTERNAL_ERROR));
    }

    /**
     * Each of the three listener callbacks counts the latch down. With the count-1 latch of kind
     * 28, whichever outcome comes first releases waiters.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) delegate).countDown();
    }

    /**
     * Returns false for the view's own menu. Otherwise it forwards to callback, or returns false when none
     * is set.
     */
    @Override
    public final boolean onOpenSubMenu(MenuBuilder item) {
        Object callback;
        // Compared by identity. The presenter's own root menu is never reported as an opened
        // submenu.
        if (((androidx.appcompat.widget.ActionMenuPresenterState) this.delegate).menu != item) {
            ((SubMenuBuilder) item).item.getClass();
            ((androidx.appcompat.widget.ActionMenuPresenterState) this.delegate).getClass();
            callback = ((androidx.appcompat.widget.ActionMenuPresenterState) this.delegate).callback;
            return callback != null && ((PresenterCallback) callback).onOpenSubMenu(item);

        } else {
            return false;
        }
    }

    /**
     * A failure also releases the latch, so a waiter cannot tell the outcome from the latch alone.
     */
    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) this.delegate).countDown();
    }

    /**
     * Success releases the latch in the same way as failure and cancellation.
     */
    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public final int getWeight(Object o) {
        // delegate is not used. Weight and italic style both come from the FontInfo argument.
        return ((FontInfo) o).getWeight();
    }

    @Override
    public final boolean isItalic(Object o) {
        return ((FontInfo) o).isItalic();
    }

    /**
     * createKey and containsKeyId are also synchronized on this, and the lock is reentrant, so
     * choosing an id and inserting the key happen under one lock.
     */
    public final synchronized void addKey(KeyTemplate template) throws GeneralSecurityException {
        KeysetKey key = createKey(o5.Registry.newKeyData(template), template.getOutputPrefixType());
        MessageBuilder keysetBuilder = (KeysetBuilder) delegate;
        // copyOnWrite runs before each change to instance, as the protobuf-lite builder pattern
        // requires.
        keysetBuilder.copyOnWrite();
        Keyset.addKey((Keyset) keysetBuilder.instance, key);
    }

    /**
     * Returns no node for any virtual view id.
     */
    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    public final synchronized KeysetKey createKey(KeyData keyData, OutputPrefixType prefixType) throws GeneralSecurityException {
        int keyId;
        // draw random ids until one is not yet used in the keyset
        for (keyId = Util.randKeyId(); containsKeyId(keyId); keyId = Util.randKeyId()) {
        }
        // The prefix type is checked only after an id has been drawn. UNKNOWN_PREFIX is rejected.
        if (prefixType == OutputPrefixType.UNKNOWN_PREFIX) {
            throw new GeneralSecurityException("unknown output prefix type");
        }
        MessageBuilder keyBuilder = KeysetKey.newBuilder();
        keyBuilder.copyOnWrite();
        KeysetKey.setKeyData((KeysetKey) keyBuilder.instance, keyData);
        keyBuilder.copyOnWrite();
        KeysetKey.setKeyId((KeysetKey) keyBuilder.instance, keyId);
        keyBuilder.copyOnWrite();
        // New keys are always created enabled.
        KeysetKey.setStatusEnabled((KeysetKey) keyBuilder.instance);
        keyBuilder.copyOnWrite();
        KeysetKey.setOutputPrefixType((KeysetKey) keyBuilder.instance, prefixType);
        return (KeysetKey) keyBuilder.build();
    }

    public final FontRequest createFontRequest(ProviderInfo info, PackageManager manager) throws PackageManager.NameNotFoundException {
        String authority = info.authority;
        String packageName = info.packageName;
        // Looks up the signatures of the package that hosts the font provider.
        Signature[] signatures = ((SignatureLookup) delegate).getSigningSignatures(manager, packageName);
        ArrayList certificates = new ArrayList();
        for (Signature signature : signatures) {
            certificates.add(signature.toByteArray());
        }
        // All signer certificates form one set, and the request holds that single set.
        List certificateSets = Collections.singletonList(certificates);
        return new FontRequest(authority, packageName, "emojicompat-emoji-font", certificateSets);
    }

    public final synchronized o5.KeysetHandle getKeysetHandle() {
        // Builds a handle from the builder's current state, including every key added so far.
        return o5.KeysetHandle.fromKeyset((Keyset) ((KeysetBuilder) delegate).build());
    }

    public final synchronized boolean containsKeyId(int keyId) {
        // A linear scan over the keyset's keys, so each check costs time in proportion to the key
        // count.
        for (Iterator iterator = Collections.unmodifiableList(((Keyset) ((KeysetBuilder) delegate).instance).getKeyList()).iterator(); iterator.hasNext();) {
            KeysetKey key = (KeysetKey) iterator.next();
            if (key.getKeyId() == keyId) {
                return true;
            }
        }
        return false;
    }

    /**
     * No accessibility action is handled. Every request returns false.
     */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Reports no focused virtual view.
     */
    public AccessibilityNodeInfoCompat findFocus(int focus) {
        return null;
    }

    public final void setProducts(ArrayList products) {
        if (products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet productTypes = new HashSet();
        Iterator it = products.iterator();
        while (it.hasNext()) {
            h2.x_2 product = (h2.x_2) it.next();
            // play_pass_subs is left out of the type check. Example: subs with play_pass_subs
            // passes, while subs with inapp throws.
            if (!"play_pass_subs".equals(product.b)) {
                productTypes.add(product.b);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        // Replaces delegate with the result of e_2.y over the whole list, including any
        // play_pass_subs entries.
        this.delegate = com.google.android.gms.internal.play_billing.e_2.y(products);
    }

    /**
     * Kind 24 reports the ByteString size. Every other kind reads the length of a c6.SecretBytes array.
     */
    public final int size() {
        switch (this.kind) {
            case 24:
                return ((com.google.crypto.tink.shaded.protobuf.ByteString) delegate).size();
            default:
                return ((c6.SecretBytes) delegate).bytes.length;
        }
    }

    /**
     * Does nothing when isMeasurementDisabled() is true. An empty bundle yields no uri, so nothing is stored. A null
     * or empty path becomes the path "auto".
     */
    public final void recordScreenView(String path, Bundle bundle) {
        MeasurementWorker worker = ((MeasurementService) delegate).worker;
        // Requires the worker to exist and the call to run on its thread. Otherwise the checks
        // below stop the call.
        MeasurementService.checkWorkerCreated(worker);
        worker.checkOnWorkerThread();
        if (!((MeasurementService) delegate).isMeasurementDisabled()) {
            String uri = null;
            if (!bundle.isEmpty()) {
                // Example: a null path and the bundle {a: "1"} build the uri "auto?a=1".
                if (path == null || path.isEmpty()) {
                    path = "auto";
                }
                Uri.Builder builder = new Uri.Builder();
                builder.path(path);
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                uri = builder.build().toString();
            }
            if (!TextUtils.isEmpty(uri)) {
                MeasurementService.checkPrefsCreated(((MeasurementService) delegate).prefs);
                ((MeasurementService) delegate).prefs.screenUri.set(uri);
                MeasurementService.checkPrefsCreated(((MeasurementService) delegate).prefs);
                ((MeasurementService) delegate).clock.getClass();
                ((MeasurementService) delegate).prefs.lastFetchTime.set(System.currentTimeMillis());
            }
        }
    }

    /**
     * Used by ComponentFactory.create, with kind 0 and an empty HashMap as delegate.
     */
    public TaggedHolder(Set registrations) {
        this.kind = 0;
        this.delegate = new HashMap();
        new HashMap();
        Iterator iterator = registrations.iterator();
        if (iterator.hasNext()) {
            d.Outlines.checkNotNull(iterator.next());
            throw null;
        }
    }

    /**
     * The argument is ignored. Kind 18 starts with an empty ArrayDeque, the stack used by
     * appendByteString.
     */
    public TaggedHolder(Object unused) {
        this.kind = 18;
        this.delegate = new ArrayDeque();
    }

    /**
     * Kind 10 rejects a null view before building the helper.
     */
    public TaggedHolder(TextView textView) {
        this.kind = 10;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        } else {
            this.delegate = new i1.TextViewHelper(textView);
        }
    }

    public TaggedHolder() {
        this.kind = 9;
        // Android 9 (API 28) and later get the API 28 emoji helper.
        this.delegate = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new androidx.emoji2.text.EmojiConfigHelperApi28() : new androidx.emoji2.text.EmojiConfigHelper();
    }

    /**
     * Kind 28 gets a count-1 latch for the task listeners. Any other kind gets an accessibility
     * node provider bound to this, chosen by API level.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        if (kind != 28) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                delegate = new AccessibilityNodeProviderApi26(this);
            } else {
                this.delegate = new v0.AccessibilityNodeProviderApi19(this);
            }

        } else {
            this.delegate = new CountDownLatch(1);
        }
    }

    /**
     * Kind 12 leaves delegate null, so any method that casts it fails.
     */
    public TaggedHolder(OverloadMarker marker) {
        this.kind = 12;
    }

    public TaggedHolder(d.Outlines source) {
        // Always builds the latch variant. The argument is ignored.
        this(28);
    }

    public TaggedHolder(ClipData clip, int source) {
        this.kind = 7;
        // Android 12 (API 31) and later use u0.BuilderCompat31Impl. Older releases use u0.BuilderCompatImpl.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.delegate = new u0.BuilderCompat31Impl(clip, source);
        } else {
            this.delegate = new u0.BuilderCompatImpl(clip, source);
        }
    }

    public TaggedHolder(SwipeDismissBehavior behavior) {
        this.kind = 22;
        behavior.getClass();
        // Clamping to 0..1 leaves 0.1 and 0.6 unchanged. The fade runs between these fractions of
        // the view width.
        behavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.1F), 1.0F));
        behavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.6F), 1.0F));
        // Only start-to-end swipes dismiss. delegate stays null for kind 22.
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure removes the cast to T at run time, so any Throwable passes through
        // unchecked. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
