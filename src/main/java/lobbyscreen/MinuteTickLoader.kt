package lobbyscreen

import com.synorio.norbevex.ui.lobby.LobbyViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Each minute's check: the tick itself, handled on the main thread. */
class MinuteTickLoader(private val viewModel: LobbyViewModel) : Function<Long, SingleSource<Long>> {
    override fun apply(tick: Long): SingleSource<Long> = Single.just(tick)
}
