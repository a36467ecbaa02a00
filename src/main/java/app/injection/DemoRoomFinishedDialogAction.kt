/*
 * Carries one optional received-prize model to the demo-room-finished dialog through a global
 * navigation action. The arguments getter builds a new Bundle on every read, and equals and
 * hashCode rest on that single model.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import java.io.Serializable

class DemoRoomFinishedDialogAction(
  val currentPrizeInfo: ReceivedPrizeModel? = null,
) : NavDirections {
  override val actionId: Int = R.id.global_to_demoRoomFinishedDialog

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // If the class is neither Parcelable nor Serializable the key is not written at all, with no
      // error; a null model is written as null.
      if (Parcelable::class.java.isAssignableFrom(ReceivedPrizeModel::class.java)) {
        result.putParcelable("currentPrizeInfo", this.currentPrizeInfo as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ReceivedPrizeModel::class.java)) {
        result.putSerializable("currentPrizeInfo", this.currentPrizeInfo as Serializable?)
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is DemoRoomFinishedDialogAction) return false
    if (this.currentPrizeInfo != other.currentPrizeInfo) return false
    return true
  }

  override fun hashCode(): Int {
    // The default null model gives a hash of 0.
    return this.currentPrizeInfo?.hashCode() ?: 0
  }

  override fun toString(): String =
      "GlobalToDemoRoomFinishedDialog(currentPrizeInfo=$currentPrizeInfo)"
}
