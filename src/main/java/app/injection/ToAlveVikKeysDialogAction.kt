/*
 * Navigation action that opens the AlveVik keys dialog, passing one WonDialogPrizeModel under
 * "wonDialogContentModel". Each read of arguments builds a new Bundle, and equality follows the
 * data class's single property.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.won.WonDialogPrizeModel
import java.io.Serializable

data class ToAlveVikKeysDialogAction(
    val wonDialogContentModel: WonDialogPrizeModel
) : NavDirections {
    override val actionId: Int = R.id.to_alveVikKeysDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a model that implements both is stored
            // as a Parcelable. If it implements neither, the getter throws
            // UnsupportedOperationException instead of returning a Bundle.
            if (Parcelable::class.java.isAssignableFrom(WonDialogPrizeModel::class.java)) {
                result.putParcelable("wonDialogContentModel", wonDialogContentModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WonDialogPrizeModel::class.java)) {
                result.putSerializable("wonDialogContentModel", wonDialogContentModel as Serializable)
            } else {
                throw UnsupportedOperationException(
                    WonDialogPrizeModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return result
        }

    override fun toString(): String = "ToAlveVikKeysDialog(wonDialogContentModel=$wonDialogContentModel)"
}
