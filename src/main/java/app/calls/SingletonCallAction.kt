package app.calls

import app.api.NorbevexApi

internal object SingletonCallAction : CallAction<NorbevexApi, SingletonApiModel?>() {
    /**
     * The result type is nullable, so consumers must handle a null singleton.
     */
    override fun apply(source: NorbevexApi) = source.fetchSingleton()
}
