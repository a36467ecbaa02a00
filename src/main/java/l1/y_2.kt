package l1

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * NavDirections whose action id and arguments are given as a() and b(), the names the
 * generated direction classes implement; the nav controller reads them through NavDirections.
 */
interface y_2 : NavDirections {

    fun a(): Int

    fun b(): Bundle

    override val actionId: Int
        get() = a()

    override val arguments: Bundle
        get() = b()
}
