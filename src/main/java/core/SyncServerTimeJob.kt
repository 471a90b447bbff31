package core

import com.evlarix.authenticatorapp.data.time.ServerTime
import com.evlarix.authenticatorapp.data.time.TimePrefs

class SyncServerTimeJob {

    /**
     * 执行时间校准的后台工作
     */
    suspend fun run() {
        try {
            val response = AppContextHolder.timeService.getServerTime()

            val isSuccess = response.code() in 200..299
            val serverTime: ServerTime? = response.body()

            // A failed response, a missing body or a non-positive utc leaves the stored offset
            // unchanged.
            if (isSuccess && serverTime != null && serverTime.utc > 0) {
                // 计算时间偏移并保存
                val serverTimeMs = serverTime.utc
                val localTimeMs = System.currentTimeMillis()
                // The offset is positive when the server is ahead. For example, server 1000 and
                // local 400 give 600.
                val diffMs = serverTimeMs - localTimeMs

                TimePrefs.INSTANCE.setServerTimeDiff(diffMs)
            }
        } catch (e: Exception) {
            // 同步失败时忽略
            // A cancelled caller is cancelled still, not told that the sync ran.
            if (e is kotlinx.coroutines.CancellationException) throw e
        }
    }
}
