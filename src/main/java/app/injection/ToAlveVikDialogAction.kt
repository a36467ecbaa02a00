/*
 * Navigation action that opens the AlveVik dialog, carrying one AlveVikResult under the
 * "wonResult" key. NavController reads actionId and arguments from it. Equality and hashCode come
 * from the data class, and toString uses a fixed label.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.won.AlveVikResult
import java.io.Serializable

data class ToAlveVikDialogAction(val wonResult: AlveVikResult) : NavDirections {
    override val actionId: Int = R.id.to_alveVikDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check looks at the declared class, not at the instance, so every call takes the
            // same branch. A class with neither interface makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(AlveVikResult::class.java)) {
                result.putParcelable("wonResult", wonResult as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AlveVikResult::class.java)) {
                result.putSerializable("wonResult", wonResult as Serializable)
            } else {
                throw UnsupportedOperationException(
                    AlveVikResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return result
        }

    override fun toString(): String = "ToAlveVikDialog(wonResult=$wonResult)"
}
