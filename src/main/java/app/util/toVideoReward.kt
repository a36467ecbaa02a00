package app.util

import com.synorio.norbevex.rewarded_video_api.models.VideoRewardFirestoreModel
import com.synorio.norbevex.util.dialogs.reward.model.RewardDialogDataModel

/** The reward dialog's data for the last reward of a rewarded video. */
fun VideoRewardFirestoreModel.toVideoReward(): RewardDialogDataModel = RewardDialogDataModel(
    tickets = lastReward?.tickets,
    coins = lastReward?.coins,
    personalFreeRounds = lastReward?.freeRounds,
    keys = lastReward?.keys,
)
