/*
 * Describes the navigation from the user videos screen to the video screen, carrying one video
 * model under the key userVideoModel. Each read of arguments builds a new bundle, and the storage
 * follows the model's declared class: Parcelable is tried first, then Serializable.
 */
package ui.uservideos.binding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.model.local.NorbevexUserVideoModel
import java.io.Serializable

data class NorbevexUserVideosToVideoAction(val userVideoModel: NorbevexUserVideoModel) : NavDirections {
    override val actionId: Int = R.id.action_norbevexUserVideosFragment_to_norbevexVideoFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check uses the declared class, not the runtime instance; if the class implements
            // both interfaces, the Parcelable branch wins.
            if (Parcelable::class.java.isAssignableFrom(NorbevexUserVideoModel::class.java)) {
                result.putParcelable("userVideoModel", this.userVideoModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NorbevexUserVideoModel::class.java)) {
                result.putSerializable("userVideoModel", this.userVideoModel as Serializable)
            } else {
                // Reached only when the class implements neither interface, so reading arguments
                // throws instead of returning a bundle.
                throw UnsupportedOperationException(NorbevexUserVideoModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionNorbevexUserVideosFragmentToNorbevexVideoFragment(userVideoModel=$userVideoModel)"
}
