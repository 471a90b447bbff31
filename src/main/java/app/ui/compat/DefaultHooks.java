/*
 * Supplies fixed default behavior for several callback, factory and lookup interfaces from one
 * object. Most methods return a constant or their own argument: key and input wrappers pass
 * through, menu callbacks do nothing, and the value provider returns a fixed string. The settings
 * parser and buildRetryPolicy both yield a snapshot with fixed limits and flags that expires one
 * hour after the call. The apiLevel field, set by whichever constructor is used, is the only
 * instance state, and it only decides which collection create returns.
 */
package app.ui.compat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.lifecycle.ProcessOwner;

import app.common.TimeSource;
import app.consent.FormLoadFailureListener;
import app.factory.ObjectFactory;
import app.inject.ValueProvider;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;
import app.results.LoadError;
import app.security.EngineFactory;
import app.session.SessionLimits;
import app.settings.FeatureFlags;
import app.settings.SettingsParser;
import app.settings.SettingsSnapshot;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultHooks implements MenuCallback, FormLoadFailureListener, VersionPolicy, ValueProvider, EngineFactory, SettingsParser, ObjectFactory {
    public static DefaultHooks instance;
    /**
     * Chooses create's result: 27 gives an ArrayDeque, any other value a LinkedHashMap.
     */
    public int apiLevel;

    public DefaultHooks() {
        // No-arg construction uses 16, so create returns a LinkedHashMap.
        this.apiLevel = 16;
    }

    public static SettingsSnapshot buildRetryPolicy(final TimeSource timeSource) {
        final SessionLimits sessionLimits = new SessionLimits(8, 4, 1);
        final FeatureFlags featureFlags = new FeatureFlags(true, false, false);
        // 3600000 ms is one hour, so a call at time T gives an expiry of T plus one hour.
        final long expiresAt = System.currentTimeMillis() + 3600000;
        return new SettingsSnapshot(expiresAt, sessionLimits, featureFlags, 10.0, 1.2, 60);
    }

    public static ProcessOwner getProcessLifecycleOwner() {
        // Creates the shared owner on the first call; later calls return that same object.
        if (ProcessOwner.instance == null) {
            ProcessOwner.instance = new ProcessOwner();
        }
        final ProcessOwner shared = ProcessOwner.instance;
        return shared;
    }

    @Override
    public final void onMenuClosed(final MenuModel menu, final boolean allMenusAreClosing) {
    }

    @Override
    public final void onFormLoadFailure(final LoadError error) {
        // Only the error's message is logged, under a fixed tag and at error level.
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=" + error.message);
    }

    @Override
    public final Object getInstance(final String algorithm, final Provider provider) throws NoSuchAlgorithmException {
        // Without a provider, the highest-priority installed provider that supports the algorithm
        // is used; either path throws NoSuchAlgorithmException when none supports it.
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithm);
        }
        return KeyPairGenerator.getInstance(algorithm, provider);
    }

    @Override
    public final SettingsSnapshot fromJson(final TimeSource timeSource, final JSONObject jsonObject) {
        // Delegates to buildRetryPolicy, so the result has the same fixed limits and flags as
        // every other call, with only the expiry depending on call time.
        return buildRetryPolicy(timeSource);
    }

    public KeyListener wrapKeyListener(final KeyListener keyListener) {
        return keyListener;
    }

    @Override
    public final Object get() {
        return "com.google.android.datatransport.events";
    }

    @Override
    public final SelectionResult selectModule(final Context context, final String moduleId, final IVersions versionSource) throws DynamiteModule.LoadingException {
        final SelectionResult selection = new SelectionResult();
        // remoteVersion is stored either way; selection is 1 only when the lookup returns a nonzero
        // version.
        selection.selection = (0 != (selection.remoteVersion = versionSource.zzb(context, moduleId, false))) ? 1 : 0;
        return selection;
    }

    public ProviderInfo getProviderInfo(final ResolveInfo resolveInfo) {
        // Every call throws; no ProviderInfo is ever returned.
        throw new IllegalStateException("Unable to get provider info prior to API 19");
    }

    @Override
    public final boolean onSubMenuOpened(final MenuModel menu) {
        // Returning false reports that the submenu open was not handled here.
        return false;
    }

    public Signature[] getSignatures(final PackageManager packageManager, final String packageName) throws PackageManager.NameNotFoundException {
        // An unknown package throws NameNotFoundException.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    public InputConnection wrapInputConnection(final InputConnection inputConnection, final EditorInfo editorInfo) {
        return inputConnection;
    }

    @Override
    public final Object create() {
        // For example, new DefaultHooks(27) returns an ArrayDeque, while new DefaultHooks(23) or
        // the no-arg form returns a LinkedHashMap.
        switch (this.apiLevel) {
            case 27: {
                return new ArrayDeque();
            }
            default: {
                return new LinkedHashMap();
            }
        }
    }

    public List queryIntentActivities(final PackageManager packageManager, final Intent intent) {
        // Always an empty immutable list, whatever the package manager or intent.
        return Collections.emptyList();
    }

    public void setOptional(final boolean optionalFeatures) {
    }

    /**
     * Any value is accepted; only 27 changes what create returns.
     */
    public DefaultHooks(final int apiLevel) {
        this.apiLevel = apiLevel;
    }

    public DefaultHooks(final JSONObject jsonObject) throws JSONException {
        this.apiLevel = 14;
        // getInt throws JSONException if the key is missing or not convertible to an int; the
        // value read is not stored.
        jsonObject.getInt("percentageDiscount");
    }

    public DefaultHooks(final Object value) {
        // Delegates to the int constructor with 23, so create returns a LinkedHashMap.
        this(23);
    }
}
