/*
 * Packages a DailyMissionModel as navigation arguments for the action R.id.to_dailyMissionDialog.
 * The navigation controller reads actionId and arguments when this object is handed to it.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.dailymission.model.DailyMissionModel
import java.io.Serializable

data class ToDailyMissionDialog(
    val dailyMissionModel: DailyMissionModel
) : NavDirections {
    override val actionId: Int = R.id.to_dailyMissionDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check looks only at the declared class, so every call takes the same branch.
            // Parcelable is preferred. Otherwise Serializable is required, and a model
            // implementing neither makes every read of arguments throw instead of navigating
            // without it.
            if (Parcelable::class.java.isAssignableFrom(DailyMissionModel::class.java)) {
                result.putParcelable("dailyMissionModel", this.dailyMissionModel as Parcelable?)
            } else {
                if (!Serializable::class.java.isAssignableFrom(DailyMissionModel::class.java)) {
                    throw UnsupportedOperationException(DailyMissionModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("dailyMissionModel", this.dailyMissionModel as Serializable)
            }
            return result
        }
}
