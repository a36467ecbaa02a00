/*
 * Builds the navigation request for the free-play variant of the won dialog. Its arguments getter
 * packs the model into a new Bundle on every read, and equals and hashCode come from the data
 * class.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.won.WonDialogPrizeModel
import java.io.Serializable

/**
 * Navigation action to the won-prize dialog with free play, sharing the model type and argument
 * key with ToAlveVikKeysDialogAction.
 */
data class ToAlveVikWithFreePlayDialogAction(
    val wonDialogContentModel: WonDialogPrizeModel
) : NavDirections {
    /**
     * This id must name an action in the navigation graph reachable from the current destination
     * when the action is navigated.
     */
    override val actionId: Int = R.id.to_alveVikWithFreePlayDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The receiving destination reads the argument under this key. The serialization
            // branch depends only on the model's type, so it is fixed for the whole program.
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

    override fun toString(): String = "ToAlveVikWithFreePlayDialog(wonDialogContentModel=$wonDialogContentModel)"
}
