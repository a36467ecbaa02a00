package ads

/** The tracked popup kinds live in analytics. */
typealias PopupType = analytics.PopupType
