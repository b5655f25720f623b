// Stand-in for Firebase Remote Config's settings: only the minimum fetch interval is set, and
// with no server it has nothing to throttle.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {

    class Builder {
        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = this

        fun build() = FirebaseRemoteConfigSettings()
    }
}
