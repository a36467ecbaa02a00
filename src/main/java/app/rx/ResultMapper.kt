package app.rx

import app.tokenupdate.UpdateTokenRequest

class ResultMapper(val source: SessionStore<*>) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Throws ClassCastException unless the owning store is the token update request; the call
        // runs on the io scheduler, so its answer is awaited here.
        val store = source as UpdateTokenRequest
        return store.api.registerNotificationToken(store.tokenModel).blockingFirst()
    }
}
