package jalmemex

/**
 * The load state of one rolling offer item. The order matters: the dialog follows the least
 * advanced item (lowest ordinal), so one failed item (ERROR) decides for all, and the result shows
 * only once every item is at SHOW_RESULT.
 */
enum class JalmeMexItemViewState {
    ERROR,
    IDLE,
    BACKGROUND_LOADING_IN_PROGRESS,
    BACKGROUND_LOADING_DONE,
    SHOW_RESULT,
}
