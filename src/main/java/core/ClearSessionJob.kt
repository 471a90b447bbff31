package core

import android.content.Context
import com.evlarix.authenticatorapp.data.time.TimePrefs
import h2.d0_2
import app.internal.cc

class ClearSessionJob(private val onDone: () -> Unit) {

    /**
     * 记录修改时间，执行数据库操作并清除已保存的密码
     */
    suspend fun run() {
        val keys = AppContextHolder.repository()

        val currentTime = TimePrefs.getCurrentServerTimeMillis()

        // 记录数据库最后修改时间
        val sharedPref = AppContextHolder.context().getSharedPreferences("DatabasePrefs", Context.MODE_PRIVATE)
        // lastModified is written before the database call runs, so it stays stored even if that
        // call throws.
        sharedPref.edit().putLong("lastModified", currentTime).apply()

        val dao = keys.dao
        cc.a(dao.database, d0_2(5, dao))

        AppContextHolder.secureStorage().prefs.edit().remove("password").apply()

        val sharedPref2 = AppContextHolder.context().getSharedPreferences("lckpf", Context.MODE_PRIVATE)
        sharedPref2.edit().putBoolean("ndi5nkubfd", false).apply()

        // onDone runs only after every step above returns without throwing.
        onDone()
    }
}
