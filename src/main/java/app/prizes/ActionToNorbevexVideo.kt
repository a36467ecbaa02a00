/*
 * Describes a navigation action from the prizes container to the video screen, carrying one
 * NorbevexUserVideoModel. arguments packs that model into a new Bundle under the key
 * userVideoModel. Equality and hashing both depend only on the model.
 */
package app.prizes

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.model.local.NorbevexUserVideoModel
import java.io.Serializable

public class ActionToNorbevexVideo(public val userVideoModel: NorbevexUserVideoModel) : NavDirections {

    public override val actionId: Int
        get() = R.id.action_prizesContainerFragment_to_norbevexVideoFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the model's class, not on the instance. Parcelable is tried
            // first, then Serializable. If the type implements neither, reading arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(NorbevexUserVideoModel::class.java)) {
                result.putParcelable("userVideoModel", this.userVideoModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NorbevexUserVideoModel::class.java)) {
                result.putSerializable("userVideoModel", this.userVideoModel as Serializable)
            } else {
                throw UnsupportedOperationException(NorbevexUserVideoModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ActionToNorbevexVideo -> false
        userVideoModel != other.userVideoModel -> false
        else -> true
    }

    /**
     * Matches equals, which compares only the model, so equal actions always hash alike.
     */
    public override fun hashCode(): Int = userVideoModel.hashCode()

    public override fun toString(): String =
        "ActionPrizesContainerFragmentToNorbevexVideoFragment(userVideoModel=$userVideoModel)"
}
