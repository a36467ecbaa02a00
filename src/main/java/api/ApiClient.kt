package api

import com.synorio.norbevex.NorbevexApp

/** The game server's REST client: the application's ServerApi. */
object ApiClient {
    val service: ApiService
        get() = NorbevexApp.instance.api
}
