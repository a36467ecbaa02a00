/*
 * Builds the navigation action from the regular machine screen to the unavailable prize dialog,
 * storing one PrizeLimitationType under "unavailabilityType".
 */
package app.machine.regular

import android.os.Bundle
import android.os.Parcelable
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.prize.PrizeLimitationType
import java.io.Serializable
import androidx.navigation.NavDirections

data class RegularMachineFragmentToUnavailablePrizeDialog(
  val unavailabilityType: PrizeLimitationType
) : NavDirections {
  override val actionId: Int = R.id.regularMachineFragment_to_unavailablePrizeDialog
  override val arguments: Bundle get() {
    val result = Bundle()
    // The check uses the declared class, so the same branch is taken on every read; an enum class,
    // for example, passes the Serializable check because every Java enum is Serializable.
    if (Parcelable::class.java.isAssignableFrom(PrizeLimitationType::class.java)) {
      result.putParcelable("unavailabilityType", this.unavailabilityType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PrizeLimitationType::class.java)) {
      result.putSerializable("unavailabilityType", this.unavailabilityType as Serializable)
    } else {
      // Reached only if the class is neither Parcelable nor Serializable; then every read of
      // arguments throws and the navigation cannot start.
      throw UnsupportedOperationException(PrizeLimitationType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
