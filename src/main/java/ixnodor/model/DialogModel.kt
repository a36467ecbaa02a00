package ixnodor.model

/**
 * The steps of the claw dialog flow, in the order the flow moves through them (it moves only
 * forward unless forced; the state is stored as the ordinal): waiting, ready, the dialog, the
 * widget, done.
 */
enum class DialogModel {
    IDLE,
    IDLE_BECOME_VIP,
    IDLE_OUT_OF_COINS,
    READY_TO_SHOW_DIALOG,
    SHOWING_DIALOG,
    SHOWING_WIDGET,
    COMPLETED_DIALOG,
    COMPLETED,
}
