package app.skin

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.ViewAnimations
import items.ItemViewHolder

/**
 *  An item animator that is specialized for animating the skin items. This animator support fading
 *  in the check mark icon as well as fading in the background of the skin.
 */

class SkinItemAnimator: DefaultItemAnimator() {

    /**
     * Pre-layout info passed to animateChange; both flags default to false, which hides the check
     * mark and leaves the background alone.
     */
    class SkinChangeInfo(
        val showCheckmark: Boolean = false,
        val animateBackground: Boolean = false
    ) : RecyclerView.ItemAnimator.ItemHolderInfo()


    /**
     * Only a pure change (changeFlags exactly FLAG_CHANGED) is inspected; any other combination of
     * flags falls back to the default info.
     */
    override fun recordPreLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder,
        changeFlags: Int, payloads: MutableList<Any>
    ): RecyclerView.ItemAnimator.ItemHolderInfo {
        //
        // Iterate through all the payloads in order to detect a flag that indicates whether the
        // check mark icon or the background should be faded in.
        //
        if (changeFlags == FLAG_CHANGED) {
            // The first recognised payload wins, so later payloads in the same update are ignored.
            for (item in payloads) {
                // Non-Int payloads become null and match none of the codes below.
                val payload = (item as? Int) ?: null
                if (payload == 2134) {
                    //
                    // Indicate to the animate change that the background should be faded in.
                    //
                    return SkinChangeInfo(animateBackground = true)
                } else if (payload == 4321) {
                    //
                    // Indicate to the animate change that the check mark icon should be faded in.
                    //
                    return SkinChangeInfo(showCheckmark = true)
                } else if (payload == 1234) {
                    //
                    // Indicate to the animate change that the check mark should be hidden.
                    //
                    return SkinChangeInfo(showCheckmark = false)
                }
            }
        }

        /**
         * Without a recognised payload the default info is returned, so animateChange takes the
         * default path.
         */
        return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)
    }


    /**
     * Returning true keeps the same holder for the change, so animateChange gets a single holder
     * instead of a cross-fade between two.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        //
        // Payload updates only change the state of the existing view holder.
        //
        return true
    }

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>): Boolean {
        //
        // Payload updates only change the state of the existing view holder.
        //
        return true
    }

    /**
     *  Fades in the check mark icon and the skin background as requested by the pre-layout info.
     */
    override fun animateChange(
        oldInfo: RecyclerView.ViewHolder,
        newInfo: RecyclerView.ViewHolder,
        preInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postInfo: RecyclerView.ItemAnimator.ItemHolderInfo
    ): Boolean {

        //
        // Check if this is a SkinChangeInfo and if so we need to fade in one of the items.
        //
        if (preInfo is SkinChangeInfo) {
            // The cast throws if this animator is attached to a list whose holders are not
            // ItemViewHolder.
            val holder = (newInfo as ItemViewHolder)
            val binding = holder.binding
            // Without showCheckmark the icon is set to GONE at once, with no animation.
            if (preInfo.showCheckmark) {
                //
                // Fade it the  Check mark icon.
                //
                ViewAnimations.fadeInScale(
                    binding.secondImage, 500
                ).start()
            } else {
                //
                // Otherwise make sure we hide the check mark.
                //
                binding.secondImage.visibility = View.GONE
            }

            // Independent of the check mark branch, so both views can animate from one update only
            // if a payload sets both flags.
            if (preInfo.animateBackground) {
                //
                // Fade it the  The background of the skin.
                //
                ViewAnimations.fadeInScale(
                    binding.firstImage, 500
                ).start()
            }

            // The holder is reported done at once (the fades run on its views), so RecyclerView can
            // recycle it again; returning true tells RecyclerView an animation was started.
            dispatchAnimationFinished(newInfo)
            return true
        }

        //
        // Any other change uses the default animation.
        //
        return super.animateChange(oldInfo, newInfo, preInfo, postInfo)
    }

}
