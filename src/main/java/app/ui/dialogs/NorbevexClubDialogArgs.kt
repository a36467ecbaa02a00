/*
 * Holds the single required Int argument coinsAmount for a navigation destination and rebuilds it
 * from a Bundle, rejecting a Bundle that lacks the key.
 */
package app.ui.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

data class NorbevexClubDialogArgs(
    val coinsAmount: Int
) : NavArgs {
  override fun toString(): String = "WelcomeToNorbevexClubDialogArgs(coinsAmount=$coinsAmount)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NorbevexClubDialogArgs {
      bundle.setClassLoader(NorbevexClubDialogArgs::class.java.classLoader)
      val __coinsAmount : Int
      // A missing key throws instead of falling back to any default value.
      if (bundle.containsKey("coinsAmount")) {
        __coinsAmount = bundle.getInt("coinsAmount")
      } else {
        throw IllegalArgumentException("Required argument \"coinsAmount\" is missing and does not have an android:defaultValue")
      }
      return NorbevexClubDialogArgs(__coinsAmount)
    }
  }
}
