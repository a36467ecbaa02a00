package settings

/** Orders the chat emoji by their position, under the name the machine screen uses. */
typealias EmojiOrderComparator = app.firebase2.EmojiPositionComparator<Any?>
