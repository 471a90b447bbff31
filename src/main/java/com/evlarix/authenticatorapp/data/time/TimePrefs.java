/*
 * Singleton that keeps the measured offset between server and device clocks in private
 * SharedPreferences. It applies that offset to the device clock to estimate server time.
 */
package com.evlarix.authenticatorapp.data.time;

import android.content.Context;
import android.content.SharedPreferences;

import core.AppContextHolder;

public final class TimePrefs {
    public static final TimePrefs INSTANCE = new TimePrefs();
    private TimePrefs() {
    }

    private static final String TAG = "TimePrefs";
    private static final String PREFS_FILE = "TimePrefs";
    private static final String KEY_SERVER_TIME_DIFF = "serverTimeDiff";

    private final SharedPreferences getPrefs() {
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences(
                PREFS_FILE, Context.MODE_PRIVATE);
        return prefs;
    }

    /**
     * Adds the stored offset to the device clock. With the device at 1,000,000 ms and an offset of
     * -2,500, the result is 997,500; with no stored offset it equals device time.
     */
    public final long getCurrentServerTimeMillis() {
        long systemNow = System.currentTimeMillis();
        long diff = this.getServerTimeDiff();
        return systemNow + diff;
    }

    public final long getServerTimeDiff() {
        return this.getPrefs().getLong(KEY_SERVER_TIME_DIFF, 0L);
    }

    public final void setServerTimeDiff(long value) {
        this.getPrefs().edit().putLong(KEY_SERVER_TIME_DIFF, value).apply();
    }
}
