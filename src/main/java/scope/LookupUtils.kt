/*
 * Extension hooks on b_2 around a name lookup: onLookupStart has an empty body, and recordLookup
 * calls f().b() on the owner and b() on the name.
 */
package scope

import ov.f
import pu.e0_2
import pu.e_2
import xu.b_2
import xu.c_2

object LookupUtils {
    @JvmStatic
    fun b_2.onLookupStart(
        headerAnimator: c_2?,
        scopeOwner: e_2,
        name: f,
    ) {
    }

    @JvmStatic
    fun b_2.recordLookup(
        headerAnimator: c_2?,
        scopeOwner: e0_2,
        name: f,
    ) {
        scopeOwner.f().b()
        name.b()
    }
}
