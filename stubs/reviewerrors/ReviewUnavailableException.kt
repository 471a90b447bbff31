// Stand-in for Play In-App Review's ReviewException for a missing Play Store (com.google.android.play:review).
package reviewerrors

class ReviewUnavailableException : Exception("Review service unavailable: Play Store is not installed")
