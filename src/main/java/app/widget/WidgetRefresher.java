/*
 * Finds configured key-list widgets by scanning the "widgetspf" preferences for keys of the form
 * "sel_<id>". It sends each of those widgets an ACTION_UPDATE broadcast through a PendingIntent,
 * then arms a Timer to run a RefreshTask one second later. refreshTimer holds the outstanding
 * timer: scheduleRefresh cancels the previous one before creating a new one, or just cancels it
 * when no widget ids are found.
 */
package app.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import app.authkeys.actions.RefreshTask;
import core.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.evlarix.authenticatorapp.widget.KeyListWidget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;

public final class WidgetRefresher {
    /**
     * The null value means no timer has been started yet.
     */
    public Timer refreshTimer;

    public static void sendUpdateIntents(ArrayList widgetIds) {
        try {
            Iterator iterator = widgetIds.iterator();

            while (iterator.hasNext()) {
                int widgetId = ((Number) iterator.next()).intValue();
                Log.e("l", "sending pending intent update for " + widgetId);
                Intent intent = new Intent(AppContextHolder.getContext(), KeyListWidget.class);
                intent.setAction("ACTION_UPDATE");
                intent.putExtra("appWidgetId", widgetId);
                // Putting the intent's own URI in its data makes each widget's intent distinct
                // under Intent.filterEquals, so request code 0 does not reuse one widget's
                // PendingIntent for another.
                intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
                // From Android 12 (S) a mutability flag is required.
                int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
                // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent,
                // keeping appWidgetId current.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(AppContextHolder.getContext(), 0, intent, flags);
                Intrinsics.checkNotNullExpressionValue(pendingIntent, "run(...)");
                pendingIntent.send();
            }
        } catch (Throwable throwable) {
            // Any failure, such as a canceled PendingIntent, stops the loop for the remaining ids
            // and propagates unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    public final void scheduleRefresh() {
        SharedPreferences preferences = AppContextHolder.getContext().getSharedPreferences("widgetspf", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
        Set<String> keys = preferences.getAll().keySet();
        ArrayList widgetIds = new ArrayList();
        Iterator<String> iterator = keys.iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            Intrinsics.checkNotNull(key);
            if (StringsKt.startsWith(key, "sel_", false)) {
                // "sel_42" becomes 42; "sel_abc" yields null and is skipped.
                Integer id = StringsKt.toIntOrNull(StringsKt.replace(key, "sel_", "", false));
                if (id != null) {
                    widgetIds.add(id);
                }
            }
        }

        Log.e("l", "setupWidgetRefreshTimer " + widgetIds);
        // With no widget ids, nothing is sent and any earlier timer is cancelled.
        if (!widgetIds.isEmpty()) {
            // Updates are sent before the timer is replaced.
            sendUpdateIntents(widgetIds);
            Timer previousTimer = this.refreshTimer;
            if (previousTimer != null) {
                previousTimer.cancel();
            }

            Timer timer = new Timer();
            this.refreshTimer = timer;
            RefreshTask refreshTask = new RefreshTask(1, this);
            // Runs the task once, 1000 ms from now, not repeatedly.
            timer.schedule(refreshTask, 1000L);
        } else if (this.refreshTimer != null) {
            // The cancelled timer stays in refreshTimer until a later call replaces it.
            this.refreshTimer.cancel();
        }

    }

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as it is, and the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
