/*
 * Exposes a SkinIdFilter as a java.util.function.Predicate by calling it with each tested value.
 */
package app.model

import app.prefs3.SkinIdFilter
import java.util.function.Predicate

class PredicateAdapter(
    private val function: SkinIdFilter,
) : Predicate<Any> {

    override fun test(t: Any): Boolean = function(t)

}
