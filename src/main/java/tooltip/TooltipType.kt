/*
 * Lists tooltip kinds, each carrying a text key and an argument list; Tournament appends its
 * points threshold to that list when it is constructed.
 */
package tooltip

sealed class TooltipType(val key: String) {
    /**
     * Each object type is a singleton, so its single argument list is shared by every use of that
     * type.
     */
    val arguments: java.util.ArrayList<Any> = arrayListOf()

    object LevelDescription : TooltipType("level_description")

    /**
     * Shares LevelDescription's key but remains a distinct type.
     */
    object LevelDescriptionAlt : TooltipType("level_description")

    object FreebieTicketsTooltip : TooltipType("freebie_tickets_balance_tooltip")

    data class Tournament(private val pointsToUnlockTournament: Int) : TooltipType("tournament_tooltip") {
        init {
            arguments.add(pointsToUnlockTournament)
        }
    }

    data class BoostXp(private val multiplier: String, private val levelReward: Int) : TooltipType("xp_boost_tooltip_text")

    object TapBoxToClaim : TooltipType("tap_box_to_claim_prize")
}
