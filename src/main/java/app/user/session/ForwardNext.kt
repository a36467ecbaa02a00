/*
 * Hands each successful value to the loader's onNext hook.
 */
package app.user.session

class ForwardNext<T : Any>(
        val source: UserLoader<T>
) : (T) -> Unit {

    override fun invoke(it: T) {
        return source.onNext(it)
    }
}
