/*
 * Runs a follow-up once a Play services task completes. The manager and the activity stay untyped
 * and are cast only in the kind 1 branch.
 */
package androidx.fragment.app

import android.app.Activity
import com.google.android.gms.internal.measurement.ReviewManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * The app's completion listeners, by kind. Kind 1: the in-app review request finished; when it gave a
 * review, launch its flow over the activity.
 */
class ReviewRequestListener(private val reviewManager: Any?, private val kind: Int, private val activity: Any?) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        // task.result is read only after success, since Task.getResult throws on a failed task.
        if (kind == 1 && task.isSuccessful) {
            (reviewManager as ReviewManager).launchReviewFlow(activity as Activity, task.result)
        }
    }
}
