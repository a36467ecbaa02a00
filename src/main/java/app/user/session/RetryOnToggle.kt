package app.user.session

import js.n_2

class RetryOnToggle<T : Any>(
        val source: UserLoader<T>
) : (Boolean) -> n_2<T> {

    /**
     * The Boolean is ignored; every call asks the source for a new request.
     */
    override fun invoke(it: Boolean): n_2<T> {
        return source.createRequest()
    }
}
