package app.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlarix.authenticatorapp.data.time.TimePrefs;

import java.util.ArrayList;
import java.util.StringTokenizer;

import core.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;

public abstract class WidgetPrefs {
    /**
     * Private preferences file "widgetspf", shared by every widget id.
     */
    public static SharedPreferences getPrefs() {
        Context context = AppContextHolder.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("widgetspf", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences;
    }

    /**
     * Returns the id selected for widget widgetId only if it was chosen under 60 seconds ago by server
     * time and is non-negative. Otherwise it clears both keys and returns null.
     */
    public static Long getSelectedId(int widgetId) {
        if (getPrefs().contains("sel_" + widgetId)) {
            long selectedAt = getPrefs().getLong("sel_t_" + widgetId, 0L);
            TimePrefs timePrefs = TimePrefs.INSTANCE;
            // Example: selected at 1,000,000 ms and now 1,059,999 gives 59,999, still valid; at
            // 1,060,000 it expires.
            if (timePrefs.getCurrentServerTimeMillis() - selectedAt < 60000) {
                long selectedId = getPrefs().getLong("sel_" + widgetId, -1L);
                if (selectedId >= 0) {
                    return Long.valueOf(selectedId);
                }
            }
            // A stale or negative selection is removed, so later calls skip the time check.
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.remove("sel_" + widgetId);
            editor.remove("sel_t_" + widgetId);
            editor.apply();
        }
        return null;
    }

    /**
     * Parses the comma-separated ids for widget widgetId. A missing entry gives an empty list, empty
     * tokens are skipped ("1,,2" gives 1 and 2), and a non-numeric token throws
     * NumberFormatException.
     */
    public static ArrayList<Long> getIdList(int widgetId) {
        String ids = getPrefs().getString("list_" + widgetId, null);
        if (ids == null) {
            ids = "";
        }
        StringTokenizer tokenizer = new StringTokenizer(ids, ",");
        ArrayList<Long> idList = new ArrayList<>();
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            Intrinsics.checkNotNullExpressionValue(token, "nextToken(...)");
            idList.add(Long.valueOf(Long.parseLong(token)));
        }
        return idList;
    }
}
