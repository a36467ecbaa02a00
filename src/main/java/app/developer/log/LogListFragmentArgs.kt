/*
 * Reads the log list screen's navigation argument from a Bundle and requires a non-null machine
 * model. Parsing throws when the key is missing or the value is null. It also throws when the
 * model type is neither Parcelable nor Serializable.
 */
package app.developer.log

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import java.io.Serializable

data class LogListFragmentArgs(val machineModel: MergedMachinePrizeModel): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LogListFragmentArgs {
            // The class loader is set before any read so the bundle can rebuild the model class.
            bundle.setClassLoader(LogListFragmentArgs::class.java.classLoader)
            val __machineModel : MergedMachinePrizeModel?
            if (bundle.containsKey("machineModel")) {
                // This check depends only on the model type, not on what the bundle holds.
                if (Parcelable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java)) {
                    __machineModel = bundle.get("machineModel") as MergedMachinePrizeModel?
                } else {
                    throw UnsupportedOperationException(MergedMachinePrizeModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__machineModel == null) {
                    throw IllegalArgumentException("Argument \"machineModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"machineModel\" is missing and does not have an android:defaultValue")
            }
            return LogListFragmentArgs(__machineModel)
        }
    }
}
