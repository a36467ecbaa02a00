/*
 * Events a FAQ row sends; Expand carries the question whose row was tapped.
 */
package ui.faq

import models.FaqListItem

sealed class FaqUiEvent {
    data class Expand(val item: FaqListItem.FaqQuestion) : FaqUiEvent()
}
