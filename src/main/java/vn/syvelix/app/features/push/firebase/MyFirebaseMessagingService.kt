/*
 * Handles Firebase Cloud Messaging callbacks; both incoming messages and new registration tokens
 * reach empty method bodies and are ignored.
 */
package vn.syvelix.app.features.push.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
  }

  override fun onNewToken(instanceIdToken: String) {
  }
}
