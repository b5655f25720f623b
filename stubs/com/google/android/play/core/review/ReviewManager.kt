// Stand-in for Play In-App Review's ReviewManager: requestReviewFlow gives a ReviewInfo and
// launchReviewFlow completes successfully (as Play does whether or not a review was left), so the
// caller's completion path runs.
package com.google.android.play.core.review

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ReviewManager internal constructor() {

    fun requestReviewFlow(): Task<ReviewInfo> = Tasks.forResult(ReviewInfo())

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> = Tasks.forResult(null)
}
