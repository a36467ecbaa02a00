package api.error

/**
 * The kinds of ApiError. Server errors carry the server's number in `code` (byCode maps it back);
 * the negative numbers are the app's own, for failures that never reached the server.
 */
enum class ApiErrorCode(val code: Int) {
    ERROR_COMMON(-1),
    ERROR_UNKNOWN(-2),
    ERROR_TIMEOUT_EXCEPTION(-3),
    ERROR_IO_EXCEPTION(-4),
    ERROR_RUNTIME_EXCEPTION(-5),
    ERROR_OTHER_EXCEPTION(-6),
    ERROR_GOOGLE_LOGIN(-7),
    ERROR_GOOGLE_LOGIN_CANCELED_BY_USER(-8),
    ERROR_LOGIN_GENERAL(-9),
    ERROR_NO_INTERNET(1),
    ERROR_UNAUTHORIZED(401),
    ERROR_NOT_FOUND(404),
    ERROR_WITH_POPUP_KEY(1000),
    ERROR_NOT_ENOUGH_MONEY(1001),
    NOT_ENOUGH_MONEY_CODE(1002),
    ERROR_USER_IS_BANNED(1003),
    ERROR_USER_DOES_NOT_EXIST(1021),
    ERROR_INVALID_PASSWORD(1022),
    PRIZE_UNAVAILABLE(2001),
    ERROR_PRIZE_ALREADY_CLAIMED_ERROR_CODE(2002),
    ERROR_PRIZE_ALREADY_EXCHANGED_ERROR_CODE(2003),
    COUNTRY_NOT_AVAILABLE(2004),
    FREEBIE_SHOW_IS_CLOSED(2101),
    ERROR_PAID_ONLY(2102),
    PROGRESS_LEVEL_TOO_LOW(2103),
    SKIN_FEATURE_NOT_AVAILABLE(2201),
    KEYS_FEATURE_IS_UNAVAILABLE_CODE(2301),
    REWARD_CALENDAR_REWARD_UNAVAILABLE(3084),
    // The machine screen's refusals of a play (RegularMachineViewModel.handleThrowable).
    MAX_WINS_PER_PRIZE_REACHED(2005),
    MACHINE_FULL(2006),
    NOT_ENOUGH_KEYS(2302),
    SKILL_TIER_TOO_LOW(2104),
    PRIZE_LIMITED_STOCK(2007),
    PRIZE_LIMITED_TIME(2008),
    PRIZE_NOT_YET_AVAILABLE(2009),
    // The store's coupon refusals (NewStoreFragment).
    COUPON_REDEEMED(2401),
    COUPON_EXPIRED(2402),
    COUPON_ALREADY_USED(2403),
    // GameSessionApiModel.ITEM_NOT_FOUND_API_ERROR; a golden round's join gets it when no machine is active (BradeRaErrorHandler).
    ITEM_NOT_FOUND(3004),
    // The token update's refusals (EventHandlerHolder).
    TOKEN_UPDATE_ERROR_RESPONSE(1011),
    SESSION_EXPIRED(1012),
    LOGOUT_REQUIRED(1013);

    companion object {
        @JvmField
        val byCode: Map<Int, ApiErrorCode> = values().associateBy { it.code }
    }
}
