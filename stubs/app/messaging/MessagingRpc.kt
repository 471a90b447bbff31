// Stand-ins for Play services cloud messaging's Rpc and its inline executor. There are no Play services
// here, so a request fails as it does on a phone without them.
package app.messaging

import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.concurrent.Executor

class MessagingRpc {
    /**
     * Ignores the request and returns a task that has already failed, so no service is ever
     * reached.
     */
    fun send(request: Bundle): Task<Bundle> = Tasks.forException(IOException("MISSING_INSTANCEID_SERVICE"))
}

object InlineExecutor {
    @JvmField val INSTANCE = Executor { it.run() }
}
