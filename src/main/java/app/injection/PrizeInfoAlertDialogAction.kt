/*
 * Builds the navigation action that opens the prize info alert dialog from two optional string
 * ids, a favourite flag and an optional prize info model. Every property has a default, so the
 * no-argument form passes null ids, true for the flag and no model.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.prize.model.PrizeInfoModel
import java.io.Serializable

class PrizeInfoAlertDialogAction(
  val prizeId: String? = null,
  val activeCategoryId: String? = null,
  val shouldShowFavourite: Boolean = true,
  val prizeInfoModel: PrizeInfoModel? = null,
) : NavDirections {
  override val actionId: Int = R.id.to_prizeInfoAlertDialog

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Null strings are stored as null under their keys rather than omitted, so both keys are
      // present in every Bundle.
      result.putString("prizeId", this.prizeId)
      result.putString("activeCategoryId", this.activeCategoryId)
      result.putBoolean("shouldShowFavourite", this.shouldShowFavourite)
      // The model goes in as Parcelable if its class allows it, else as Serializable, and is left
      // out of the Bundle if neither applies.
      if (Parcelable::class.java.isAssignableFrom(PrizeInfoModel::class.java)) {
        result.putParcelable("prizeInfoModel", this.prizeInfoModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PrizeInfoModel::class.java)) {
        result.putSerializable("prizeInfoModel", this.prizeInfoModel as Serializable?)
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is PrizeInfoAlertDialogAction) return false
    if (this.prizeId != other.prizeId) return false
    if (this.activeCategoryId != other.activeCategoryId) return false
    if (this.shouldShowFavourite != other.shouldShowFavourite) return false
    if (this.prizeInfoModel != other.prizeInfoModel) return false
    return true
  }

  override fun hashCode(): Int {
    // With all defaults the steps give 0, then 0, then 31*0+1 = 1, then 31*1+0 = 31.
    var result = this.prizeId?.hashCode() ?: 0
    result = 31 * result + (this.activeCategoryId?.hashCode() ?: 0)
    result = 31 * result + (if (this.shouldShowFavourite) 1 else 0)
    result = 31 * result + (this.prizeInfoModel?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "ToPrizeInfoAlertDialog(prizeId=$prizeId, activeCategoryId=$activeCategoryId, shouldShowFavourite=$shouldShowFavourite, prizeInfoModel=$prizeInfoModel)"
}
