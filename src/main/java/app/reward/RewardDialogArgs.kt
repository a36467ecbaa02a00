/*
 * Holds the reward dialog's navigation arguments and rebuilds them from a Bundle. fromBundle reads
 * the "rewardModel" key and throws if that key is absent or its value is null, so every instance
 * built this way carries a non-null model.
 */
package app.reward

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.util.dialogs.reward.model.RewardDialogDataModel
import java.io.Serializable

data class RewardDialogArgs(val rewardModel: RewardDialogDataModel) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardDialogArgs {
            // Sets the bundle's class loader to this class's loader before reading, so a parcelled
            // model of an app class can be unmarshalled.
            bundle.setClassLoader(RewardDialogArgs::class.java.classLoader)
            val `__rewardModel`: RewardDialogDataModel?
            if (bundle.containsKey("rewardModel")) {
                // The check is on the declared class, not on the stored value, so its result is
                // the same on every call.
                if (Parcelable::class.java.isAssignableFrom(RewardDialogDataModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(RewardDialogDataModel::class.java)) {
                    `__rewardModel` = bundle.get("rewardModel") as RewardDialogDataModel?
                } else {
                    throw UnsupportedOperationException(RewardDialogDataModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (`__rewardModel` == null) {
                    throw IllegalArgumentException("Argument \"rewardModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rewardModel\" is missing and does not have an android:defaultValue")
            }
            return RewardDialogArgs(`__rewardModel`)
        }
    }
}
