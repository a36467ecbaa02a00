/*
 * Navigation arguments for the bounded machine fragment, rebuilt from a Bundle by fromBundle. Two
 * values are required and one is optional. Each value goes through the same key check, type check
 * and cast. Any failure throws an exception instead of falling back to a default.
 */
package app.ui.machine

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.model.api.promotions.FreeRoundBonusDetailsApiModel
import java.io.Serializable

data class BoundedMachineFragmentArgs(
    val machineModel: MergedMachinePrizeModel,
    val freeRoundType: FreeRoundType,
    val bradeRaApiModel: FreeRoundBonusDetailsApiModel?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BoundedMachineFragmentArgs {
            // Without this class loader the Bundle cannot unparcel the app's own Parcelable model
            // classes.
            bundle.setClassLoader(BoundedMachineFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("machineModel")) {
                throw IllegalArgumentException("Required argument \"machineModel\" is missing and does not have an android:defaultValue")
            }
            // This runtime check on the declared class fails only if the class implements neither
            // interface; enums pass because they are Serializable.
            if (!Parcelable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java)
            ) {
                throw UnsupportedOperationException(MergedMachinePrizeModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored null fails here with IllegalArgumentException, and a value of another type
            // fails the cast with ClassCastException.
            val machineModel = bundle.get("machineModel") as MergedMachinePrizeModel?
                ?: throw IllegalArgumentException("Argument \"machineModel\" is marked as non-null but was passed a null value.")

            // Same checks as machineModel: a missing key, a class with neither interface, or a
            // null value each throws.
            if (!bundle.containsKey("freeRoundType")) {
                throw IllegalArgumentException("Required argument \"freeRoundType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(FreeRoundType::class.java) &&
                !Serializable::class.java.isAssignableFrom(FreeRoundType::class.java)
            ) {
                throw UnsupportedOperationException(FreeRoundType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            val freeRoundType = bundle.get("freeRoundType") as FreeRoundType?
                ?: throw IllegalArgumentException("Argument \"freeRoundType\" is marked as non-null but was passed a null value.")

            // An absent key and a stored null both give null, so callers must handle a null
            // bradeRaApiModel.
            val bradeRaApiModel = if (bundle.containsKey("bradeRaApiModel")) {
                if (!Parcelable::class.java.isAssignableFrom(FreeRoundBonusDetailsApiModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(FreeRoundBonusDetailsApiModel::class.java)
                ) {
                    throw UnsupportedOperationException(FreeRoundBonusDetailsApiModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.get("bradeRaApiModel") as FreeRoundBonusDetailsApiModel?
            } else {
                null
            }

            // Reached only once both required values have passed every check.
            return BoundedMachineFragmentArgs(
                machineModel = machineModel,
                freeRoundType = freeRoundType,
                bradeRaApiModel = bradeRaApiModel,
            )
        }
    }
}
