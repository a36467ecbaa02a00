/*
 * Carries an UpdateTokenModel and an ApiService in a SessionStore typed to MessageResponse,
 * passing the prefs provider and user store to its base constructor.
 */
package app.tokenupdate

import app.api.ApiService
import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.rx.SessionStore
import com.synorio.norbevex.model.api.game.MessageResponse
import com.synorio.norbevex.model.api.user.UpdateTokenModel

class UpdateTokenRequest(
    sp: PrefsProvider,
    store: UserStore,
    val tokenModel: UpdateTokenModel,
    val api: ApiService
) : SessionStore<MessageResponse>(sp, store)
