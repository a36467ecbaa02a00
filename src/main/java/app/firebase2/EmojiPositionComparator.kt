/*
 * Orders emoji models by their pos value; compareValues places a null model or a null pos before
 * any set position.
 */
package app.firebase2

import com.synorio.norbevex.firebasesettings.models.EmojiFirebaseApiModel

class EmojiPositionComparator<T> : Comparator<EmojiFirebaseApiModel?> {

    override fun compare(o1: EmojiFirebaseApiModel?, o2: EmojiFirebaseApiModel?) =
        compareValues(o1?.pos, o2?.pos)
}
