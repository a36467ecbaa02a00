/*
 * Packages a LoseDialogInfo as the loseInfo argument for R.id.to_dynamicPlayOnDialog, choosing
 * Parcelable or Serializable storage from the model's class.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.lose.model.LoseDialogInfo
import java.io.Serializable

data class ToDynamicPlayOnDialog(
    val loseInfo: LoseDialogInfo
) : NavDirections {
    /**
     * Declared in the class body, so the data-class equals, hashCode and toString cover only
     * loseInfo.
     */
    override val actionId: Int = R.id.to_dynamicPlayOnDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(LoseDialogInfo::class.java)) {
                result.putParcelable("loseInfo", this.loseInfo as Parcelable?)
            } else {
                // Reached only when LoseDialogInfo is not Parcelable. Without either interface the
                // getter throws UnsupportedOperationException.
                if (!Serializable::class.java.isAssignableFrom(LoseDialogInfo::class.java)) {
                    throw UnsupportedOperationException(LoseDialogInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("loseInfo", this.loseInfo as Serializable)
            }
            return result
        }
}
