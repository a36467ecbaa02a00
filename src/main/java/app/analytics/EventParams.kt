/*
 * Holds fixed sets of analytics parameter key names, grouped as user, machine, VIP and tier keys,
 * and returns them through getter functions that hand back those same sets.
 */
package app.analytics

object EventParams {

    val userKeys = setOf(
        "did_pay",
        "is_internal",
        "email",
        "fullname",
        "count_of_wins",
    )

    val machineKeys = setOf(
        "user_id",
        "machine_id",
        "prize_id",
        "virtual_machine_id",
    )

    /**
     * Holds the machine keys plus is_vip.
     */
    val vipKeys = setOf(
        "user_id",
        "machine_id",
        "prize_id",
        "is_vip",
        "virtual_machine_id",
    )

    val tierKeys = setOf(
        "user_tier",
        "prize_tier",
    )

    /** The user keys that sendEvent fills in itself. */
    val requiredKeys get() = userKeys

    fun commonParams() = userKeys

    fun machineParams() = machineKeys

    fun gameParams() = vipKeys

    fun extendedParams() = tierKeys
}
