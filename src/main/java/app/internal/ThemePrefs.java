/*
 * Writes the chosen theme number to private shared preferences with apply, which updates memory at
 * once and writes to disk in the background. Any int is stored as given.
 */
package app.internal;

import android.content.Context;

import core.AppContextHolder;

/**
 * The stored theme (prefs "apppf", key "qovh84kbnf"): 0 follows the system, 1 dark, 2 light.
 * Activities apply it when they are created (AppContextHolder.applyTheme).
 */
public final class ThemePrefs {
    private ThemePrefs() {
    }

    public static void setTheme(int theme) {
        AppContextHolder.getContext().getSharedPreferences("apppf", Context.MODE_PRIVATE)
                .edit().putInt("qovh84kbnf", theme).apply();
    }
}
