/*
 * Each constant carries the category string that is sent for it, always the lowercase form of the
 * constant's name, so the name is readable in code and the string is what analytics records.
 */
package app.analytics2

/** A tracked network call, sent as its category. */
enum class ErrorCategory(val category: String) {
    /**
     * Renaming a constant leaves the sent value unchanged, while editing its string changes what
     * is recorded for that call.
     */
    ACCESS_TOKEN_EMPTY("access_token_empty"),
    ACCESS_TOKEN_UPDATED("access_token_updated"),
    AUTHORIZATION_GOOGLE("authorization_google"),
    EMPTY_ACCESS_TOKEN_REQUEST("empty_access_token_request"),
    EMPTY_LOBBY_RESPONSE("empty_lobby_response"),
    MACHINE_LIST_REQUEST("machine_list_request"),
    PRIZE_LIST_ERROR("prize_list_error"),
    PRIZE_LIST_REQUEST("prize_list_request"),
    REFRESH_TOKEN_EMPTY("refresh_token_empty"),
    REFRESH_TOKEN_UPDATED("refresh_token_updated"),
    USER_DETAILS_ERROR("user_details_error"),
    USER_TRANSACTION_ERROR("user_transaction_error"),
    ACCESS_TOKEN_UPDATE("access_token_update"),
    AUTHORIZATION_ERROR("authorization_error"),
    AUTHORIZATION_FACEBOOK("authorization_facebook"),
    AUTHORIZATION_GUEST("authorization_guest"),
    AUTHORIZATION_MAIL("authorization_mail"),
    EMPTY_REFRESH_TOKEN_REQUEST("empty_refresh_token_request"),
    UNSUCCESSFUL_TOKEN_UPDATE("unsuccessful_token_update"),
    UPDATE_TOKEN_ERROR_RESPONSE("update_token_error_response"),
}
