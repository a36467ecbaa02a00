package bonus

/**
 * State of a free round row. FreeRoundStateFactory works out the VIP / non-VIP states from the
 * server model; the daily card draws each of them as the VISIBLE_* state of the same meaning;
 * INVISIBLE hides the row.
 */
enum class FreeRoundAvailability {
    INVISIBLE,
    VIP_AVAILABLE,
    VIP_WAITING,
    VIP_OUT_OF_ROUNDS,
    NON_VIP_AVAILABLE,
    NON_VIP_WAITING,
    NON_VIP_FIRST_TIME_AVAILABLE,
    NON_VIP_FIRST_TIME_WAITING,
    VISIBLE_UPGRADE_AVAILABLE,
    VISIBLE_UPGRADE_RESTRICTED,
    VISIBLE_PLAY_AVAILABLE,
    VISIBLE_PLAY_RESTRICTED,
    VISIBLE_ROUNDS_CLAIMABLE,
    VISIBLE_ROUNDS_PAID,
    VISIBLE_ROUNDS_EXPENDED
}
