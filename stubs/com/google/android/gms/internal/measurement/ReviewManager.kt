// Stand-in for Play In-App Review's ReviewManager around a review.ReviewClient (MainActivity.requestReview),
// under the package the callers import it from. [client] is what it wraps.
package com.google.android.gms.internal.measurement

class ReviewManager(@JvmField val client: Any?) {
    /** ReviewManager.launchReviewFlow: no Play Store here, so the flow completes at once and shows nothing. */
    fun launchReviewFlow(activity: android.app.Activity, reviewInfo: Any?): com.google.android.gms.tasks.Task<Void?> =
        com.google.android.gms.tasks.Tasks.forResult(null)
}
