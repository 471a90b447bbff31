/*
 * Ties an app lock to the activity lifecycle through the Android callbacks. On create and resume
 * it turns on FLAG_SECURE for the activity's window when the "ndi5nkubfd" preference is true (or
 * missing) and the keystore repository reports a password. Resume also turns the flag off when
 * either condition fails. Create and start both ask AuthHelper whether to show the lock screen.
 * Pause and stop, for any activity except LockActivity, store the current time under "si48vpjfqy"
 * in LockPrefs when the same two conditions hold.
 */
package app.backup;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import com.evlarix.authenticatorapp.ui.lock.LockActivity;

import app.auth.AuthHelper;
import core.AppContextHolder;
import app.internal.LockPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class LockLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * A missing "ndi5nkubfd" entry counts as enabled. The flag is applied only when a master
     * password is also set. This method only sets the flag; onActivityResumed also clears it.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // The preferences are read again on every call, so a change to the flag applies to the
        // next activity that is created.
        SharedPreferences lockPrefs = AppContextHolder.getContext()
                .getSharedPreferences("lckpf", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(lockPrefs, "getSharedPreferences(...)");
        boolean enabled = lockPrefs.getBoolean("ndi5nkubfd", true);
        if (enabled && AppContextHolder.getKeystoreRepository().hasPassword()) {
            // Passing FLAG_SECURE as both value and mask changes only that bit and leaves the other
            // window flags alone.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Also called from onActivityStarted, so the lock check runs again each time an activity
        // returns to the foreground, not only when it is first created.
        AuthHelper.showLockIfNeeded(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AuthHelper.showLockIfNeeded(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Skipping LockActivity means the lock screen itself going to the background never updates
        // the stored time.
        if (!(activity instanceof LockActivity)) {
            boolean enabled = LockPrefs.getPrefs().getBoolean("ndi5nkubfd", true);
            if (enabled && AppContextHolder.getKeystoreRepository().hasPassword()) {
                // The value is milliseconds since the epoch. onActivityPaused writes the same key
                // first, so the later stop call replaces it with a slightly later time.
                LockPrefs.getPrefs().edit().putLong("si48vpjfqy", System.currentTimeMillis()).apply();
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        SharedPreferences lockPrefs = AppContextHolder.getContext()
                .getSharedPreferences("lckpf", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(lockPrefs, "getSharedPreferences(...)");
        // Read fresh on each resume, so the window follows the current setting whenever the
        // activity returns.
        boolean enabled = lockPrefs.getBoolean("ndi5nkubfd", true);
        if (enabled && AppContextHolder.getKeystoreRepository().hasPassword()) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            // The flag stays on the window once set; without clearing it, turning the setting off
            // or removing the password would leave the activity secure until it was recreated.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Same rule as onActivityStopped: the lock screen is excluded, and the time is written
        // only while the lock is enabled and a password exists.
        if (!(activity instanceof LockActivity)) {
            boolean enabled = LockPrefs.getPrefs().getBoolean("ndi5nkubfd", true);
            if (enabled && AppContextHolder.getKeystoreRepository().hasPassword()) {
                LockPrefs.getPrefs().edit().putLong("si48vpjfqy", System.currentTimeMillis()).apply();
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Nothing is saved here; both checks only reject null arguments.
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
