package models

import app.ui.list.ProgressAdapter

/**
 * Rows of the address finder: the addresses found for the typed text, and the row at the end that
 * offers to enter the address by hand (Loading, shown alone until results come).
 */
sealed class AddressFinderListModel : ProgressAdapter.ProgressItem {

    override fun getChangePayload(other: ProgressAdapter.ProgressItem): Any? = null

    override fun areContentsTheSame(other: ProgressAdapter.ProgressItem): Boolean = this == other

    /** An address (or address group) from the lookup API. */
    data class AddressFinderModel(
        val id: String?,
        val type: String?,
        val text: String?,
        val description: String?
    ) : AddressFinderListModel() {
        override val itemType: Int get() = TYPE_ADDRESS

        override fun areItemsTheSame(other: ProgressAdapter.ProgressItem): Boolean =
            other is AddressFinderModel && other.id == id
    }

    object Loading : AddressFinderListModel() {
        override val itemType: Int get() = TYPE_ENTER_MANUALLY

        override fun areItemsTheSame(other: ProgressAdapter.ProgressItem): Boolean = other === Loading
    }

    companion object {
        const val TYPE_ADDRESS = 0
        const val TYPE_ENTER_MANUALLY = 1
    }
}
