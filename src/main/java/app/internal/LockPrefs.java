/*
 * Gives a private SharedPreferences file named lckpf, looked up through the application context
 * holder on each call.
 */
package app.internal;

import android.content.Context;
import android.content.SharedPreferences;

import core.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;

public abstract class LockPrefs {
    public static SharedPreferences getPrefs() {
        Context context = AppContextHolder.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("lckpf", Context.MODE_PRIVATE);
        // Throws if the platform returned null instead of a preferences object.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences;
    }
}
