package androidx.fragment.app

import android.app.Activity
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * The app's completion listeners, by kind. Kind 1: the in-app review request finished; when it gave a
 * review, launch its flow over the activity.
 */
class f_2(private val target: Any?, private val kind: Int, private val arg: Any?) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (kind == 1 && task.isSuccessful) {
            (target as n4_2).launchReviewFlow(arg as Activity, task.result)
        }
    }
}
