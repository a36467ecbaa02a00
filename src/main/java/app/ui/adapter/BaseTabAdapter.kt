/*
 * Keeps tab holders in items, aligned index for index with the children of a LinearLayout. The
 * container must be non-null, because construction dereferences it to get the inflater's context.
 * Subclasses create holders, and bind either reuses a holder or swaps in a new one.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

abstract class BaseTabAdapter(val container: LinearLayout?) {
    val items: ArrayList<BaseTabHolder> = ArrayList()

    val inflater: LayoutInflater = LayoutInflater.from(container!!.context)

    init {
        val context = container!!.context
        context?.resources
    }

    abstract fun createViewHolder(layoutInflater: LayoutInflater, parent: LinearLayout): BaseTabHolder

    abstract inner class BaseTabHolder(view: View?) : View.OnClickListener {
        val itemView: View? = view
        var viewType = 0

        open fun bind(position: Int) {}

        final override fun onClick(v: View) {
        }
    }

    /**
     * Rebinds the item at [position]; a holder with a non-zero view type is replaced by a newly created one.
     */
    fun bind(position: Int) {
        // Positions outside the items list are ignored without error.
        if (position >= 0 && position < items.size) {
            if (items[position].viewType == 0) {
                items[position].bind(position)
            } else {
                // The new holder is bound before its view is inserted. Both the container and
                // items are then updated at the same index, so they stay aligned.
                val holder = createViewHolder(inflater, container!!)
                holder.bind(position)
                container!!.removeViewAt(position)
                items.removeAt(position)
                container.addView(holder.itemView, position)
                items.add(position, holder)
            }
        }
    }
}
