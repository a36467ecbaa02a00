package interactor

/** What the screens ask of rewarded video: the contract is sdk.RewardedVideoRepository. */
typealias RewardedVideoInteractorContract = sdk.RewardedVideoRepository
