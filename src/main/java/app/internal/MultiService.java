/*
 * Puts several unrelated interface implementations behind one class: a Mac lookup, a module
 * version picker, a settings JSON parser, an options holder factory, a constant supplier, a
 * debug-only event logger and a Gson object constructor. The kind field is fixed at construction
 * and steers only construct and toString. Two static helpers stand apart: one builds a straight
 * Path, and the other deletes whole emoji spans around the cursor of an Editable through an
 * InputConnection. ensureInstance lazily fills the shared static instance.
 */
package app.internal;

import android.content.Context;
import android.graphics.Path;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.inputmethod.InputConnection;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;

import javax.crypto.Mac;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;

public class MultiService implements q2.EngineFactory, VersionPolicy, t3.InstanceFactory, b6.ValueSupplier,
        o6.EventLogger, w6.SettingsParser, com.google.gson.internal.ObjectConstructor {

    /**
     * Null until ensureInstance creates it with kind 0.
     */
    public static MultiService instance;
    /**
     * construct returns an ArrayList for 27 and a LinkedTreeMap otherwise, and toString returns
     * "Empty" for 2. The no-arg constructor sets 13 and the JSON constructor sets 14.
     */
    public final int kind;

    public MultiService(int kind) {
        super();
        this.kind = kind;
    }

    public MultiService() {
        this.kind = 13;
    }

    public MultiService(JSONObject json) throws JSONException {
        this(14);
        // Neither value is stored. Each getInt still throws JSONException when its key is missing
        // or not a number, so construction fails on such input.
        json.getInt("maximumQuantity");
        json.getInt("remainingQuantity");
    }

    public MultiService(int kind, Object extra) {
        this(kind);
    }

    /**
     * Returns a path with a single straight segment from (x1, y1) to (x2, y2).
     */
    public static Path createLinePath(float x1, float y1, float x2, float y2) {
        final Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    // Widens a collapsed selection by the given lengths and deletes any emoji spans it touches as a whole.
    public static boolean deleteSurrogateSpan(final InputConnection inputConnection, final Editable text, int limit, int afterLimit, final boolean inCodePoints) {
        final Object emojiState = androidx.emoji2.text.m_2.i;
        boolean deleted = false;
        // Returns false without touching the text unless both objects are present, both lengths
        // are non-negative and the selection is a collapsed cursor (start equals end).
        if (text != null && inputConnection != null && limit >= 0 && afterLimit >= 0) {
            int selectionStart = Selection.getSelectionStart(text);
            int selectionEnd = Selection.getSelectionEnd(text);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                // In code-point mode, limit and afterLimit count code points, so a surrogate pair
                // counts once; otherwise they count chars.
                if (inCodePoints) {
                    int remaining = Math.max(limit, 0);
                    int length = text.length();
                    findStart: {
                        if (selectionStart >= 0 && length >= selectionStart && remaining >= 0) {
                            // Walks left from the cursor. A low surrogate sets pendingLow and must
                            // be preceded by a high surrogate, and the pair then counts as one
                            // code point. Example: a pair at chars 1-2 with the cursor at 3 and
                            // limit 1 reads char 2 (low), then char 1 (high), so start becomes 1.
                            invalidStart: while (true) {
                                int pendingLow = 0;
                                while (true) {
                                    if (remaining == 0) {
                                        break findStart;
                                    }
                                    if (--selectionStart < 0) {
                                        // Running past the text start clamps start to 0, unless
                                        // half a pair is still pending, which makes the range
                                        // invalid.
                                        if (pendingLow != 0) {
                                            break invalidStart;
                                        }
                                        selectionStart = 0;
                                        break findStart;
                                    }
                                    final char charAt = text.charAt(selectionStart);
                                    if (pendingLow != 0) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break invalidStart;
                                        }
                                        remaining--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remaining--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(charAt)) {
                                        // A high surrogate with no low one after it, or a low one
                                        // without a high one before it, is a broken pair and gives
                                        // -1.
                                        break invalidStart;
                                    }
                                    pendingLow = 1;
                                }
                            }
                        }
                        selectionStart = -1;
                    }
                    int remainingAfter = Math.max(afterLimit, 0);
                    end = text.length();
                    findEnd: {
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            // Mirror walk to the right: a high surrogate must be followed by a low
                            // one, and the pair advances two chars for one code point. Reaching
                            // the text end leaves end at the text length.
                            invalidEnd: while (true) {
                                int pendingHigh = 0;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        end = selectionEnd;
                                        break findEnd;
                                    }
                                    if (selectionEnd >= end) {
                                        if (pendingHigh != 0) {
                                            break invalidEnd;
                                        }
                                        break findEnd;
                                    }
                                    final char charAt = text.charAt(selectionEnd);
                                    if (pendingHigh != 0) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break invalidEnd;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(charAt)) {
                                        break invalidEnd;
                                    }
                                    selectionEnd++;
                                    pendingHigh = 1;
                                }
                            }
                        }
                        end = -1;
                    }
                    // A broken pair on either side ends the call with false before any span
                    // lookup.
                    if (selectionStart == -1 || end == -1) {
                        return deleted;
                    }
                } else {
                    // Char mode only clamps the range to [0, length]; for example, cursor 5 with
                    // limit 10 gives start 0.
                    selectionStart = Math.max(selectionStart - limit, 0);
                    end = Math.min(selectionEnd + afterLimit, text.length());
                }
                // Each span overlapping the range widens the range to cover that span fully, so an
                // emoji is never deleted in part.
                final androidx.emoji2.text.EmojiSpan[] spans = text.getSpans(selectionStart, end, androidx.emoji2.text.EmojiSpan.class);
                // With no emoji span in range, nothing is deleted, even when the widened range is
                // non-empty.
                if (spans != null && spans.length > 0) {
                    for (final androidx.emoji2.text.EmojiSpan span : spans) {
                        final int spanStart = text.getSpanStart(span);
                        final int spanEnd = text.getSpanEnd(span);
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    final int deleteStart = Math.max(selectionStart, 0);
                    final int deleteEnd = Math.min(end, text.length());
                    // The delete is wrapped in a batch edit so the input connection sees it as one
                    // edit.
                    inputConnection.beginBatchEdit();
                    text.delete(deleteStart, deleteEnd);
                    inputConnection.endBatchEdit();
                    deleted = true;
                }
            }
        }
        return deleted;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized void ensureInstance() {
        if (MultiService.instance == null) {
            MultiService.instance = new MultiService(0);
        }
    }

    @Override
    public final Object create() {
        final t3.Options defaults = t3.OptionDefaults.DEFAULT;
        // Throws NullPointerException if the default options are null.
        Preconditions.checkNotNull(defaults);
        return new t3.OptionsHolder(defaults);
    }

    @Override
    public final Object getInstance(final String algorithm, final Provider provider) throws NoSuchAlgorithmException {
        Object o;
        // With a null provider, the JCA picks the first installed provider that supports the
        // algorithm. Either call throws NoSuchAlgorithmException if no provider has it.
        if (provider == null) {
            o = Mac.getInstance(algorithm);
        }
        else {
            o = Mac.getInstance(algorithm, provider);
        }
        return o;
    }

    @Override
    public final void logEvent(final Bundle bundle) {
        // Writes a debug line only when the tag is loggable at DEBUG; otherwise it does nothing.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public final w6.Settings parse(final w3.MultiProvider clock, final JSONObject jsonObject) throws JSONException {
        jsonObject.optInt("settings_version", 0);
        // Optional keys fall back to defaults: a 3600 s cache, 10.0 uploads per minute, a backoff
        // base of 1.2 and a 60 s backoff step.
        final int cacheDuration = jsonObject.optInt("cache_duration", 3600);
        final double uploadRate = jsonObject.optDouble("on_demand_upload_rate_per_minute", 10.0);
        final double backoffBase = jsonObject.optDouble("on_demand_backoff_base", 1.2);
        final int backoffStepSeconds = jsonObject.optInt("on_demand_backoff_step_duration_seconds", 60);
        app.view.SessionSettings sessionSettings;
        // Without a session object, an empty JSONObject is queried, so max_custom_exception_events
        // still defaults to 8. The 4 and the 1 are always passed as fixed values.
        if (jsonObject.has("session")) {
            sessionSettings = new app.view.SessionSettings(jsonObject.getJSONObject("session").optInt("max_custom_exception_events", 8), 4, 1);
        }
        else {
            sessionSettings = new app.view.SessionSettings(new JSONObject().optInt("max_custom_exception_events", 8), 4, 1);
        }
        // The features object is required, because getJSONObject throws JSONException when it is
        // missing. Each flag inside it has its own default.
        final JSONObject features = jsonObject.getJSONObject("features");
        final boolean collectReports = features.optBoolean("collect_reports", true);
        final boolean collectAnrs = features.optBoolean("collect_anrs", false);
        final boolean collectBuildIds = features.optBoolean("collect_build_ids", false);
        final w6.FeatureFlags featureFlags = new w6.FeatureFlags(collectReports, collectAnrs, collectBuildIds);
        long expiresAt;
        // Example: with no expires_at and cache_duration 3600, the result is now + 3,600,000 ms.
        // The 1000L keeps the product in long arithmetic, so large durations cannot overflow int.
        if (jsonObject.has("expires_at")) {
            expiresAt = jsonObject.optLong("expires_at");
        }
        else {
            // getClass() only checks clock for null; the current time comes from
            // System.currentTimeMillis.
            clock.getClass();
            expiresAt = System.currentTimeMillis() + cacheDuration * 1000L;
        }
        return new w6.Settings(expiresAt, sessionSettings, featureFlags, uploadRate, backoffBase, backoffStepSeconds);
    }

    public void setAnalyticsEnabled(boolean enabled) {

    }

    @Override
    public final Object get() {
        return u2.Defaults.DEFAULT_VALUE;
    }

    // Selection: 0 when neither version is available, -1 for the local one, 1 for the remote one.
    @Override
    public final VersionPolicy.SelectionResult selectModule(final Context context, final String moduleId, final VersionPolicy.IVersions versionSource) throws DynamiteModule.LoadingException {
        // A tie or a newer local version selects local. For example, local 3 and remote 5 give 1,
        // local 5 and remote 5 give -1, and both 0 give 0.
        final VersionPolicy.SelectionResult result = new VersionPolicy.SelectionResult();
        result.localVersion = versionSource.zza(context, moduleId);
        int selection = 1;
        final int remoteVersion = versionSource.zzb(context, moduleId, true);
        result.remoteVersion = remoteVersion;
        final int localVersion = result.localVersion;
        if (localVersion == 0 && remoteVersion == 0) {
            result.selection = 0;
            return result;
        }
        if (localVersion >= remoteVersion) {
            selection = -1;
        }
        result.selection = selection;
        return result;
    }

    public void setCrashReportingEnabled(boolean enabled) {

    }

    @Override
    public final Object construct() {
        if (this.kind == 27) {
            return new ArrayList();
        }
        return new com.google.gson.internal.LinkedTreeMap(true);
    }

    @Override
    public String toString() {
        if (this.kind != 2) {
            return super.toString();
        }
        return "Empty";
    }
}
