// Stand-in for Play In-App Review's ReviewInfo: the token of one review flow.
package com.google.android.play.core.review

class ReviewInfo internal constructor()
