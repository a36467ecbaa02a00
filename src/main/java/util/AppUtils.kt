package util

import androidx.annotation.StringRes
import app.norbevex.getAndroidId
import app.norbevex.getFirstLetter
import app.norbevex.getFirstWord
import app.norbevex.getString2
import localization.Localization

object AppUtils {

    @JvmStatic
    fun getLocalizedString(key: String): String = Localization.getString(key)

    @JvmStatic
    fun getString(@StringRes id: Int): String = getString2(id)

    /** The first word of a full name: "Ann Lee" gives "Ann". */
    @JvmStatic
    fun formatFirstName(name: String?): String = name.getFirstWord()

    /** The initial of the last word of a full name, if it has two or more: "Ann Lee" gives "L". */
    @JvmStatic
    fun formatLastName(name: String?): String = name.getFirstLetter()

    /** This device's id, as the backend registers devices by. */
    @JvmStatic
    fun deviceUuid(): String = getAndroidId().orEmpty()
}
