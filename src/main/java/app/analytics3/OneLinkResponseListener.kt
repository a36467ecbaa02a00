/*
 * Adapts link generator responses to the invite callback, turning a null URL or an error into an
 * empty string, so the callback always gets a non-null value.
 */
package app.analytics3

import app.ui.dialog.InviteLinkShareHandler
import com.appsflyer.share.LinkGenerator

class OneLinkResponseListener(private val callback: InviteLinkShareHandler) :
    LinkGenerator.ResponseListener {
    override fun onResponse(oneLinkUrl: String?) {
        callback.invoke(oneLinkUrl ?: "")
    }

    override fun onResponseError(message: String?) {
        callback.invoke("")
    }
}
