/*
 * Shows a coupon error inside the store list's last item, but only when that item's holder is a
 * CouponViewHolder with a binding. The error text goes into textTwo, textOne gets a localized
 * retry prompt, and frame is hidden.
 */
package app.store

import android.view.View
import com.synorio.norbevex.core_common.utils.OneTimeValue
import app.norbevex.StringResources
import store.bundle2.CouponViewHolder
import animations.setVisibilityState

class HandleCouponErrorReference(private val receiver: NewStoreFragment) {

    operator fun invoke(dialogValue: OneTimeValue<String>) {

        // Nothing happens without an adapter or when take(false) returns null.
        receiver.adapter?.let { adapter ->
            dialogValue.take(false)?.let { text ->

                // The error is shown in the view holder of the last list item.
                (receiver.binding?.list?.findViewHolderForAdapterPosition(
                    adapter.itemCount - 1
                ) as? CouponViewHolder)?.binding?.run {

                    textTwo.text = text
                    textOne.run {
                        setText(StringResources.get("new_store_insert_again"))
                        setVisibilityState(true, true, textOne, textTwo)
                    }


                    // Hidden only after both text views have been set.
                    frame.visibility = View.GONE
                }

            }
        }

    }
}
