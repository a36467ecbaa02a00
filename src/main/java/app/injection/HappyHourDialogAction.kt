/*
 * Navigation directions to the happy hour dialog: the action id picks the destination, and each
 * read of arguments builds a new bundle carrying the model under "model".
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.HappyHourDialogModel
import java.io.Serializable

/**
 * Opens the happy hour dialog for its model.
 */
data class HappyHourDialogAction(
    val model: HappyHourDialogModel,
) : NavDirections {
    override val actionId: Int = R.id.to_happyHourDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the declared model class, so every call takes the same branch;
            // Parcelable wins when the class is both.
            if (Parcelable::class.java.isAssignableFrom(HappyHourDialogModel::class.java)) {
                result.putParcelable("model", this.model as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HappyHourDialogModel::class.java)) {
                result.putSerializable("model", this.model as Serializable)
            } else {
                throw UnsupportedOperationException(HappyHourDialogModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
