/*
 * Declares how to supply members and names for a scope owner or header, with a hook to refine a
 * type. The collect methods return nothing and take a caller-owned list or b_2 to fill. The name
 * getters return lists.
 */
package resolver

import java.util.ArrayList

import av.c_2
import app.analytics.d_2
import app.util.iter.d0_2
import ot.b_2
import ov.f
import pu.e_2
import su.m0_2
import resolver.a_2

public interface ScopeContributor {

    public fun collectFunctions(
        context: d_2,
        scopeOwner: e_2,
        name: f,
        result: ArrayList<Any>,
    )

    public fun getFunctionNames(
        context: d_2,
        header: c_2,
    ): ArrayList<Any>

    public fun getClassNames(
        context: d_2,
        scopeOwner: e_2,
    ): ArrayList<Any>

    public fun getPropertyNames(
        context: d_2,
        scopeOwner: e_2,
    ): ArrayList<Any>

    public fun collectProperties(
        context: d_2,
        header: c_2,
        name: f,
        result: ArrayList<Any>,
    )

    public fun collectPropertyDescriptors(
        context: d_2,
        scopeOwner: e_2,
        name: f,
        prize: b_2,
    )

    /**
     * Returns a type for the given owner and context, so implementations may hand back the input
     * type unchanged or a replacement.
     */
    public fun refineType(
        context: d_2,
        scopeOwner: e_2,
        type: m0_2,
    ): m0_2

    public fun collectNestedClasses(
        context: d_2,
        scopeOwner: e_2,
        result: ArrayList<Any>,
    )

    public companion object {
        // Created once when the companion initializes, so every caller sees the same a_2 instance.
        public val fallback: a_2 = a_2(d0_2.c)
    }
}
