package app.rx

import app.request.ApiCallStore

class ResultMapper(val source: SessionStore<*>) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Throws ClassCastException unless the owning store is an ApiCallStore.
        val store = source as ApiCallStore
        return store.api.execute(store.params)
    }
}
