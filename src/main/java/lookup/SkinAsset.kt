package lookup

/**
 * The files a machine skin is made of, as stored under filesDir/skins/<skin id>/. A file is named
 * prefix + suffix; the tap animations are numbered frames (prefix + "_<n>" + suffix) of which
 * up to [count] are looked for. SkinAssets reads the framed entries by ordinal, so keep the order.
 */
enum class SkinAsset(val prefix: String, val suffix: String, val count: Int? = null) {
    CONTROL_PANEL_BG("control_panel_bg", ".png"),
    CONTROL_PANEL_BG_LOTTIE("control_panel_bg", ".json"),
    CONTROL_PANEL_TOP("control_panel_top", ".png"),
    TIMER_BG("timer_bg", ".png"),
    COIN_SLOT("coin_slot", ".png"),
    QUEUE("queue", ".png"),
    MACHINE_TOP("machine_top", ".png"),
    MACHINE_LEFT("machine_left", ".png"),
    MACHINE_RIGHT("machine_right", ".png"),
    MACHINE_LEFT_FULL_HEIGHT("machine_left_full_height", ".png"),
    MACHINE_RIGHT_FULL_HEIGHT("machine_right_full_height", ".png"),
    PLAY_DISABLED("play_disabled", ".png"),
    PLAY_TAP("play_tap", ".png", FRAMES),
    PLAY_ON_TAP("play_on_tap", ".png", FRAMES),
    PLAY_LOTTIE("play", ".json"),
    BUY_COINS_DISABLED("buy_coins_disabled", ".png"),
    BUY_COINS_TAP("buy_coins_tap", ".png", FRAMES),
    MOVE_LEFT_TAP("move_left_tap", ".png", FRAMES),
    MOVE_RIGHT_TAP("move_right_tap", ".png", FRAMES),
    MOVE_UP_TAP("move_up_tap", ".png", FRAMES),
    BUY_COINS_LOTTIE("buy_coins", ".json"),
    PRIZE_INFO_FRAME("prize_info_frame", ".png"),
    MOVE_DOWN_TAP("move_down_tap", ".png", FRAMES),
    LAST_WIN_VIDEO_FRAME("last_win_video_frame", ".png"),
    MACHINE_BOTTOM("machine_bottom", ".png"),
    SWITCH_CAMERA_TAP("switch_camera_tap", ".png", FRAMES);
}

/** The most frames of a tap animation that are looked for. */
private const val FRAMES = 30
