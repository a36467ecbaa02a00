package localization

/** The kinds of remote info the info loader fetches. */
enum class InfoType {
    USER
}
