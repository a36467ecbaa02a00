package com.synorio.norbevex.saga.common.models

/**
 * A saga info dialog: its texts, the label of its positive button, the tag its result is reported
 * under and any extra content for the dialog kind.
 */
data class SagaDialogModel(
    val title: String? = null,
    val message: String? = null,
    val buttonPositive: String? = null,
    val tag: String? = null,
    val additionalInfo: DialogAdditionalInfo? = null,
)
