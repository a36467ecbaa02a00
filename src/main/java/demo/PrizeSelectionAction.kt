/*
 * Navigation action to the finished-room dialog that passes the optional received prize under the
 * key currentPrizeInfo.
 */
package demo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import java.io.Serializable

public data class PrizeSelectionAction(
  public val currentPrizeInfo: ReceivedPrizeModel? = null
) : NavDirections {
  public override val actionId: Int = R.id.to_demoRoomFinishedDialog

  public override val arguments: Bundle
    @SuppressWarnings("CheckReturnValue")
    get() {
      val result = Bundle()
      // The prize type is checked at runtime, and Parcelable wins over Serializable. If the type
      // is neither, the bundle goes out empty. A null prize is stored as a null value under the
      // key.
      if (Parcelable::class.java.isAssignableFrom(ReceivedPrizeModel::class.java)) {
        result.putParcelable("currentPrizeInfo", this.currentPrizeInfo as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ReceivedPrizeModel::class.java)) {
        result.putSerializable("currentPrizeInfo", this.currentPrizeInfo as Serializable?)
      }
      return result
    }

  public override fun toString(): String =
      "ToDemoRoomFinishedDialog(currentPrizeInfo=" + currentPrizeInfo + ")"
}
