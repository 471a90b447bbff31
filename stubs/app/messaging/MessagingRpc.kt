// Stand-ins for Play services cloud messaging's Rpc and its inline executor (renamed app.messaging.*).
// There are no Play services here, so a request fails as it does on a phone without them.
package app.messaging

import android.os.Bundle
import app.tasks.PendingResult
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.concurrent.Executor

class MessagingRpc {
    fun send(request: Bundle): PendingResult = PendingResult(Tasks.forException<Bundle>(IOException("MISSING_INSTANCEID_SERVICE")))
}

object InlineExecutor {
    @JvmField val INSTANCE = Executor { it.run() }
}
