package app.util

import com.synorio.norbevex.model.local.ReceivedPrizeModel
import kotlinx.coroutines.flow.MutableStateFlow

/** True when the list already holds this user prize (same userPrizeId), so it is to be updated in place. */
fun MutableStateFlow<List<ReceivedPrizeModel>>.add(prize: ReceivedPrizeModel): Boolean =
    value.any { it.userPrizeId == prize.userPrizeId }
