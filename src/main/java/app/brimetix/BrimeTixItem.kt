/*
 * Defines the two kinds of row a ProgressAdapter list can hold: a data row with id, type, text and
 * description, and one shared loading row. Each kind gives its view type and the identity and
 * content checks that ProgressAdapter.ProgressItem asks for, and neither returns a change payload.
 */
package app.brimetix

import app.ui.list.ProgressAdapter

sealed class BrimeTixItem : ProgressAdapter.ProgressItem {

    data class BrimeTixModel(val id: String?, val type: String?,
                                  val text: String?, val description: String?) : BrimeTixItem() {
        override val itemType: Int
            get() = 0

        override fun areItemsTheSame(other: ProgressAdapter.ProgressItem): Boolean {
            // Rows match by id alone, so two models whose ids are both null count as the same
            // item.
            return other is BrimeTixModel && other.id == this.id
        }

        override fun areContentsTheSame(other: ProgressAdapter.ProgressItem): Boolean {
            return other == this
        }

        override fun getChangePayload(other: ProgressAdapter.ProgressItem): Any? {
            return null
        }
    }

    object LoadingItem : BrimeTixItem() {
        const val VIEW_TYPE = 1

        override val itemType: Int
            get() = VIEW_TYPE

        override fun areItemsTheSame(other: ProgressAdapter.ProgressItem): Boolean {
            return other == this
        }

        override fun areContentsTheSame(other: ProgressAdapter.ProgressItem): Boolean {
            return other == this
        }

        override fun getChangePayload(other: ProgressAdapter.ProgressItem): Any? {
            return null
        }
    }
}
