package config

/** How a fragment is laid out on screen. */
enum class FragmentConfig {
    Fullscreen,
}
