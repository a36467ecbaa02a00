package ads

/** The rewarded video interactor lives in rewardedvideo. */
typealias RewardedVideoInteractor = rewardedvideo.RewardedVideoInteractor
