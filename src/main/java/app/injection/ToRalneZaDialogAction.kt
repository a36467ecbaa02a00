/*
 * Navigation action that opens the RalneZa dialog with a purchasable item and a leaveQueue flag.
 * Unlike the demo action, it is a plain class, so equals, hashCode and toString are written out by
 * hand over both properties. The arguments Bundle is rebuilt on every read.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.store.CustomPurchasableElementModel
import java.io.Serializable

class ToRalneZaDialogAction(
    val purchasableItem: CustomPurchasableElementModel,
    val leaveQueue: Boolean
) : NavDirections {

    override val actionId: Int = R.id.to_ralneZaDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The flag goes in first and does not depend on the item, but the throw below means
            // callers never get a Bundle when the item type is neither Parcelable nor
            // Serializable.
            result.putBoolean("leaveQueue", this.leaveQueue)
            if (Parcelable::class.java.isAssignableFrom(CustomPurchasableElementModel::class.java)) {
                result.putParcelable("purchasableItem", this.purchasableItem as Parcelable)
            } else {
                // If the class is not Parcelable, Serializable is the last accepted form, and
                // anything else ends in UnsupportedOperationException.
                if (!Serializable::class.java.isAssignableFrom(CustomPurchasableElementModel::class.java)) {
                    throw UnsupportedOperationException(
                        CustomPurchasableElementModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                result.putSerializable("purchasableItem", this.purchasableItem as Serializable)
            }

            return result
        }

    /**
     * Equal only for the exact same class with the same flag and equal items. The item comparison
     * uses CustomPurchasableElementModel's own equals.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (javaClass != other?.javaClass) {
            false
        } else {
            other as ToRalneZaDialogAction
            this.leaveQueue == other.leaveQueue && this.purchasableItem == other.purchasableItem
        }
    }

    /**
     * The hash starts at 1 or 0 from the flag, then is multiplied by 31 and has the item's hash
     * added. For example, true with an item hash of 7 gives 1*31+7 = 38.
     */
    override fun hashCode(): Int {
        var result = if (this.leaveQueue) 1 else 0
        result = result * 31 + this.purchasableItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToRalneZaDialog(leaveQueue=" + this.leaveQueue + ", purchasableItem=" + this.purchasableItem + ")"
    }
}
