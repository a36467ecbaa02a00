/*
 * Rebuilds the navigation arguments for a machine info screen from a Bundle. Both the machine
 * model and the prize model are required. Each one goes through the same three checks, and any
 * failure throws instead of returning partial arguments.
 */
package app.machineinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import java.io.Serializable

data class MachineInfoDialogArgs(
  val machineModel: MergedMachinePrizeModel,
  val prizeModel: BasicPrizeModel
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MachineInfoDialogArgs {
      // The bundle needs the app's class loader to unmarshal the app's own model classes.
      bundle.setClassLoader(MachineInfoDialogArgs::class.java.classLoader)
      val __machineModel : MergedMachinePrizeModel?
      if (bundle.containsKey("machineModel")) {
        // This check depends only on the declared class, so every call gets the same result. A
        // class that is neither Parcelable nor Serializable throws even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java) ||
            Serializable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java)) {
          // A stored value of another type fails this cast with a ClassCastException.
          __machineModel = bundle.get("machineModel") as MergedMachinePrizeModel?
        } else {
          throw UnsupportedOperationException(MergedMachinePrizeModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key and a key holding null throw separate IllegalArgumentExceptions, so the
        // message shows which case happened.
        throw IllegalArgumentException("Required argument \"machineModel\" is missing and does not have an android:defaultValue")
      }
      if (__machineModel == null) {
        throw IllegalArgumentException("Argument \"machineModel\" is marked as non-null but was passed a null value.")
      }
      // The prize model goes through the same presence, type and non-null checks as the machine
      // model.
      val __prizeModel : BasicPrizeModel?
      if (bundle.containsKey("prizeModel")) {
        if (Parcelable::class.java.isAssignableFrom(BasicPrizeModel::class.java) ||
            Serializable::class.java.isAssignableFrom(BasicPrizeModel::class.java)) {
          __prizeModel = bundle.get("prizeModel") as BasicPrizeModel?
        } else {
          throw UnsupportedOperationException(BasicPrizeModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"prizeModel\" is missing and does not have an android:defaultValue")
      }
      if (__prizeModel == null) {
        throw IllegalArgumentException("Argument \"prizeModel\" is marked as non-null but was passed a null value.")
      }
      // Both values are non-null here, because each null path above threw.
      return MachineInfoDialogArgs(__machineModel, __prizeModel)
    }
  }
}
