/*
 * Holder that binds nothing, for rows with no item data.
 */
package app.ui.list

import android.view.View

class EmptyClickHolder<T, CLICK>(view: View) : BaseViewHolder<T, CLICK>(view) {

    override fun bind(item: T, callback: (CLICK) -> Unit) {}
}
