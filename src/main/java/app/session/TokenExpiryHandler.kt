/*
 * Handles the HTTP reply of a token check. A failed reply with status 400, a session and a body is
 * parsed for an EXPIRED_TOKEN error name. That name hands the session token to handleExpiredToken
 * and then notifies expiredHandler. JSON errors and other failures go to callback.onFailure.
 */
package app.session

import android.util.Log
import com.loopj.android.http.TextHttpResponseHandler
import cz.msebera.android.httpclient.Header
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class TokenExpiryHandler(
    private val service: LobbyDialog,
    private val callback: LobbyScreenState,
    private val expiredHandler: LobbyDialog.SelnoZoIntroDialog
) : TextHttpResponseHandler() {
    override fun onFailure(
        httpStatusCode: Int,
        headers: Array<Header>?,
        responseString: String?,
        throwable: Throwable?
    ) {
        // All three conditions must hold; otherwise the status and body are logged and the
        // callback gets onFailure.
        if (httpStatusCode == 400 && service.session != null && !responseString.isNullOrEmpty()) {
            try {
                // A body not shaped as {"message":[{"errorName":...}]} throws; JSONException is
                // logged and reported as a failure, while a wrong type throws ClassCastException.
                val responseBody = JSONObject(responseString)
                val messageObj =
                    responseBody["message"] as JSONArray
                val firstMessage =
                    messageObj[0] as JSONObject
                val errorName = firstMessage["errorName"]
                // Any other error name in a well-formed body ends here without calling either
                // callback.
                if ("EXPIRED_TOKEN" == errorName) {
                    val token = service.session.token
                    // The token is handed over before onExpired runs.
                    service.handleExpiredToken(token)
                    expiredHandler.onExpired()
                }
            } catch (e: JSONException) {
                Log.e("e", "json parsing exception", e)
                callback.onFailure()
            }
        } else {
            val message = String.format("Service Error %s, %s", httpStatusCode, responseString)
            Log.e("e", message, throwable)
            callback.onFailure()
        }
    }

    override fun onSuccess(httpStatusCode: Int, headers: Array<Header>?, responseString: String?) {
        // A successful response is reported as a failure as well.
        Log.e("e", "SDK Init service error, checkTokenIsExpired successful")
        callback.onFailure()
    }
}
