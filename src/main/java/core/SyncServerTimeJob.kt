package core

import com.evlarix.authenticatorapp.data.time.ServerTime
import com.evlarix.authenticatorapp.data.time.TimePrefs

class SyncServerTimeJob {

    /**
     * Background work that calibrates the time against the server.
     */
    suspend fun run() {
        try {
            val response = AppContextHolder.timeService.getServerTime()

            val isSuccess = response.code() in 200..299
            val serverTime: ServerTime? = response.body()

            // A failed response, a missing body or a non-positive utc leaves the stored offset
            // unchanged.
            if (isSuccess && serverTime != null && serverTime.utc > 0) {
                // Compute the time offset and save it
                val serverTimeMs = serverTime.utc
                val localTimeMs = System.currentTimeMillis()
                // The offset is positive when the server is ahead. For example, server 1000 and
                // local 400 give 600.
                val diffMs = serverTimeMs - localTimeMs

                TimePrefs.INSTANCE.setServerTimeDiff(diffMs)
            }
        } catch (e: Exception) {
            // A failed sync is ignored.
            // A cancelled caller is cancelled still, not told that the sync ran.
            if (e is kotlinx.coroutines.CancellationException) throw e
        }
    }
}
