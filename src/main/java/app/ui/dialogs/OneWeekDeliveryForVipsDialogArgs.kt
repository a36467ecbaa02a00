/*
 * Holds the single required Int argument coinsAmount for the VIP one-week delivery destination and
 * rebuilds it from a Bundle that must contain that key.
 */
package app.ui.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

data class OneWeekDeliveryForVipsDialogArgs(
    val coinsAmount: Int
) : NavArgs {
  override fun toString(): String = "WelcomeToOneWeekDeliveryForVipsDialogArgs(coinsAmount=$coinsAmount)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OneWeekDeliveryForVipsDialogArgs {
      bundle.setClassLoader(OneWeekDeliveryForVipsDialogArgs::class.java.classLoader)
      val __coinsAmount : Int
      // The key check comes first so an absent amount fails loudly rather than being read as zero
      // by getInt.
      if (bundle.containsKey("coinsAmount")) {
        __coinsAmount = bundle.getInt("coinsAmount")
      } else {
        throw IllegalArgumentException("Required argument \"coinsAmount\" is missing and does not have an android:defaultValue")
      }
      return OneWeekDeliveryForVipsDialogArgs(__coinsAmount)
    }
  }
}
