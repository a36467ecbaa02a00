/*
 * Rebuilds the dialog's navigation arguments from a Bundle. It throws if the "dailyMissionModel"
 * key is absent or holds null, or if the model type can't travel in a Bundle.
 */
package dailymission.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.util.dialogs.dailymission.model.DailyMissionModel
import java.io.Serializable

data class DailyMissionDialogArgs(
    val dailyMissionModel: DailyMissionModel
) : NavArgs {

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DailyMissionDialogArgs {
            // The app's class loader is set first so the Bundle can unmarshal the model class when
            // it is read below.
            bundle.classLoader = DailyMissionDialogArgs::class.java.classLoader
            if (!bundle.containsKey("dailyMissionModel")) {
                throw IllegalArgumentException("Required argument \"dailyMissionModel\" is missing and does not have an android:defaultValue")
            }
            // This checks the model type itself, not the stored value: a Bundle here carries only
            // Parcelable or Serializable objects.
            if (!Parcelable::class.java.isAssignableFrom(DailyMissionModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(DailyMissionModel::class.java)
            ) {
                throw UnsupportedOperationException(DailyMissionModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The untyped get is cast to a nullable model, so a stored null reaches the elvis and
            // gives a clear message, not a cast error.
            val dailyMissionModel =
                bundle.get("dailyMissionModel") as DailyMissionModel? ?: throw IllegalArgumentException("Argument \"dailyMissionModel\" is marked as non-null but was passed a null value.")
            return DailyMissionDialogArgs(dailyMissionModel)
        }
    }
}
