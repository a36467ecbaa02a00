package playertype

import com.synorio.norbevex.model.local.subscription.PlayerType

/** The signed-in player's type, kept by the user preferences each time the user model is stored. */
object PlayerTypeHolder {
    @Volatile
    var playerType: PlayerType = PlayerType.NO_ABTEST

    fun current(): PlayerType = playerType
}
