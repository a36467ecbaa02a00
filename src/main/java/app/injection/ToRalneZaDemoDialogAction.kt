/*
 * Navigation action that opens the RalneZa demo dialog with one CustomPurchasableElementModel
 * under "purchasableItem". The arguments getter builds a new Bundle per call, and equality comes
 * from the data class.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.store.CustomPurchasableElementModel
import java.io.Serializable

data class ToRalneZaDemoDialogAction(
    val purchasableItem: CustomPurchasableElementModel
) : NavDirections {
    override val actionId: Int = R.id.to_ralneZaDemoDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is preferred over Serializable when both apply. If
            // CustomPurchasableElementModel implements neither, reading arguments throws and
            // navigation with this action cannot proceed.
            if (Parcelable::class.java.isAssignableFrom(CustomPurchasableElementModel::class.java)) {
                result.putParcelable("purchasableItem", purchasableItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CustomPurchasableElementModel::class.java)) {
                result.putSerializable("purchasableItem", purchasableItem as Serializable)
            } else {
                throw UnsupportedOperationException(
                    CustomPurchasableElementModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun toString(): String = "ToRalneZaDemoDialog(purchasableItem=$purchasableItem)"
}
