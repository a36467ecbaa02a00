package dialogs

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import localization.LocalizedStrings

/** The popup shown when a prize of a skill tier the user has not reached yet is tapped. */
object SkillTierPopups {
    fun forTier(tier: Int): PopupModel = LocalizedStrings.get("skill_tier_${tier}_locked")
}
