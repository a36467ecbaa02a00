package app.util

import com.synorio.norbevex.model.local.ReceivedPrizeModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Replaces the user prize with the same userPrizeId by the given one. */
fun MutableStateFlow<List<ReceivedPrizeModel>>.updatePrize(prize: ReceivedPrizeModel) {
    value = value.map { if (it.userPrizeId == prize.userPrizeId) prize else it }
}
