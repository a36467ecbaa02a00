package app.calls

import app.api.NorbevexApi

/** The state of a payment session. */
class SessionCheckCall(private val sessionId: String) : (NorbevexApi) -> Any? {
    override fun invoke(api: NorbevexApi): Any? = api.getSession(sessionId)
}
