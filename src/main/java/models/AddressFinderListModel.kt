package models

/** The rows of the address finder: a loading row or one found address. */
sealed class AddressFinderListModel {

    object Loading : AddressFinderListModel()

    /** A found address; [type] tells a full address from a group that holds more. */
    data class AddressFinderModel(
        val id: String?,
        val type: String?,
        val text: String?,
        val description: String?
    ) : AddressFinderListModel()
}
