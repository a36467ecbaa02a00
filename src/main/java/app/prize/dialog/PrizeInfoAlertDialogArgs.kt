/*
 * Navigation arguments for the prize info dialog, rebuilt from a Bundle by fromBundle. Each key is
 * read only when it is present, and a missing key takes the same default as the constructor, so an
 * empty Bundle yields all nulls with shouldShowFavourite true.
 */
package app.prize.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.util.dialogs.prize.model.PrizeInfoModel
import java.io.Serializable

data class PrizeInfoAlertDialogArgs(
    val prizeId: String? = null,
    val activeCategoryId: String? = null,
    val shouldShowFavourite: Boolean = true,
    val prizeInfoModel: PrizeInfoModel? = null
) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrizeInfoAlertDialogArgs {
            // This is set before any read so that a Parcelable or Serializable model in the Bundle
            // can be loaded with this app's classes.
            bundle.setClassLoader(PrizeInfoAlertDialogArgs::class.java.classLoader)
            val __prizeId : String?
            if (bundle.containsKey("prizeId")) {
                __prizeId = bundle.getString("prizeId")
            } else {
                __prizeId = null
            }
            val __activeCategoryId : String?
            if (bundle.containsKey("activeCategoryId")) {
                __activeCategoryId = bundle.getString("activeCategoryId")
            } else {
                __activeCategoryId = null
            }
            val __shouldShowFavourite : Boolean
            if (bundle.containsKey("shouldShowFavourite")) {
                // Bundle.getBoolean gives false when the stored value is null or not a Boolean,
                // unlike the true default for a missing key.
                __shouldShowFavourite = bundle.getBoolean("shouldShowFavourite")
            } else {
                __shouldShowFavourite = true
            }
            val __prizeInfoModel : PrizeInfoModel?
            if (bundle.containsKey("prizeInfoModel")) {
                // This check runs only when the key is present, so a model type that is neither
                // Parcelable nor Serializable throws only if a model was actually passed.
                if (Parcelable::class.java.isAssignableFrom(PrizeInfoModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(PrizeInfoModel::class.java)) {
                    __prizeInfoModel = bundle.get("prizeInfoModel") as PrizeInfoModel?
                } else {
                    throw UnsupportedOperationException(PrizeInfoModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __prizeInfoModel = null
            }
            return PrizeInfoAlertDialogArgs(__prizeId, __activeCategoryId, __shouldShowFavourite,
                        __prizeInfoModel)
        }
    }
}
