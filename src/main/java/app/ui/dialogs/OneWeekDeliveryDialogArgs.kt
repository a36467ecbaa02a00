/*
 * Holds the single required Int argument coinsAmount for the one-week delivery destination,
 * rebuilt from a Bundle that must contain that key.
 */
package app.ui.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

data class OneWeekDeliveryDialogArgs(
    val coinsAmount: Int
) : NavArgs {
  override fun toString(): String = "WelcomeToOneWeekDeliveryDialogArgs(coinsAmount=$coinsAmount)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OneWeekDeliveryDialogArgs {
      bundle.setClassLoader(OneWeekDeliveryDialogArgs::class.java.classLoader)
      val __coinsAmount : Int
      // Without the key, fromBundle throws IllegalArgumentException rather than returning an
      // instance with a default value.
      if (bundle.containsKey("coinsAmount")) {
        __coinsAmount = bundle.getInt("coinsAmount")
      } else {
        throw IllegalArgumentException("Required argument \"coinsAmount\" is missing and does not have an android:defaultValue")
      }
      return OneWeekDeliveryDialogArgs(__coinsAmount)
    }
  }
}
