package app.user.session

class RetryOnToggle<T>(
        val source: UserLoader<T>
) : (Boolean) -> Any {

    /**
     * The Boolean is ignored; every call asks the source for a new request.
     */
    override fun invoke(it: Boolean): Any {
        return source.createRequest()
    }
}
