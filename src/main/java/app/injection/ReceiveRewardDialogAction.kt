/*
 * Navigation action to the receive-reward dialog with one required reward data model, which is the
 * only Bundle entry and the sole basis of equals and hashCode.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.reward.model.RewardDialogDataModel
import java.io.Serializable

class ReceiveRewardDialogAction(
  val rewardModel: RewardDialogDataModel,
) : NavDirections {
  override val actionId: Int = R.id.to_receiveRewardDialog

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The model is non-null, so the cast never sees null; the getter throws
      // UnsupportedOperationException if the model class supports neither Parcelable nor
      // Serializable.
      if (Parcelable::class.java.isAssignableFrom(RewardDialogDataModel::class.java)) {
        result.putParcelable("rewardModel", this.rewardModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RewardDialogDataModel::class.java)) {
        result.putSerializable("rewardModel", this.rewardModel as Serializable)
      } else {
        throw UnsupportedOperationException(
            RewardDialogDataModel::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ReceiveRewardDialogAction) return false
    if (this.rewardModel != other.rewardModel) return false
    return true
  }

  override fun hashCode(): Int {
    // The action has the same hash as its model, so actions with equal models hash alike.
    return this.rewardModel.hashCode()
  }

  override fun toString(): String = "ToReceiveRewardDialog(rewardModel=$rewardModel)"
}
