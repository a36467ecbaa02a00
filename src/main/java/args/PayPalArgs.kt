/*
 * Carries the PayPal web view's single navigation argument, the page url, to and from a Bundle
 * under the key "url".
 */
package args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the PayPal web view: the page to open.
 */
data class PayPalArgs(
    val url: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PayPalArgs {
      bundle.setClassLoader(PayPalArgs::class.java.classLoader)
      // url has no default value, so fromBundle throws IllegalArgumentException both when the key
      // is absent and when it is present with a null value.
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return PayPalArgs(__url)
    }
  }
}
