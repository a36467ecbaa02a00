package app.user.session

class ForwardNext<T>(
        val source: UserLoader<T>
) : (T) -> Unit {

    /**
     * Passes each value to the source's onNext, which ignores it unless overridden.
     */
    override fun invoke(it: T) {
        return source.onNext(it)
    }
}
