/*
 * Navigation arguments for the machine screen, rebuilt from a Bundle. They hold a required machine
 * model and an optional start-to-play flag.
 */
package com.synorio.norbevex.ui.machine

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import java.io.Serializable

data class RegularMachineFragmentArgs(
  val machineModel: MergedMachinePrizeModel,
  val startToPlay: Boolean
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegularMachineFragmentArgs {
      // The class loader is set before reading, so the machine model stored in the bundle can be
      // restored as its own class.
      bundle.setClassLoader(RegularMachineFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("machineModel")) {
        throw IllegalArgumentException("Required argument \"machineModel\" is missing and does not have an android:defaultValue")
      }
      // Checked at runtime, this throws when the model type is neither Parcelable nor
      // Serializable.
      if (!Parcelable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java) &&
        !Serializable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java)
      ) {
        throw UnsupportedOperationException(
          MergedMachinePrizeModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
        )
      }
      // A key that is present but holds null is rejected just like an absent key.
      val machineModel = bundle.get("machineModel") as MergedMachinePrizeModel?
        ?: throw IllegalArgumentException("Argument \"machineModel\" is marked as non-null but was passed a null value.")
      // A missing startToPlay key defaults to false rather than throwing.
      val startToPlay = if (bundle.containsKey("startToPlay")) {
        bundle.getBoolean("startToPlay")
      } else {
        false
      }
      return RegularMachineFragmentArgs(machineModel, startToPlay)
    }
  }
}
