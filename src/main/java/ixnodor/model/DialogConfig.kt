package ixnodor.model

/** When the claw dialog flow starts, chosen by the settings' config key. */
enum class DialogConfig(val key: String) {
    FIRST_LOBBY_AFTER_BECOME_VIP("first_lobby_after_become_vip"),
    FIRST_LOBBY_AFTER_OUT_OF_COINS("first_lobby_after_out_of_coins"),
}
