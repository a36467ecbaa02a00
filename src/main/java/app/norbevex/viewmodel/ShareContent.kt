/*
 * Sealed set of share payloads: text-and-subject for general and WhatsUpShare targets, a Uri for
 * Facebook.
 */
package app.norbevex.viewmodel

import android.net.Uri

public sealed class ShareContent {

  public data class OtherShare(
      val text: String,
      val subject: String,
  ) : ShareContent()

  public data class FacebookShare(
      val uri: Uri,
  ) : ShareContent()

  public data class WhatsUpShare(
      val text: String,
      val subject: String,
  ) : ShareContent()

}
