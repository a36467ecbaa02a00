package com.synorio.norbevex.model.firebase.game

/**
 * These keys match the child names read in MachineFlagsModel.fromDataSnapshot.
 */
private const val FLAGS_VIP_KEY = "vip"
private const val FLAGS_IS_COMING_SOON_KEY = "isComingSoon"
private const val FLAGS_IS_HIDDEN_KEY = "isHidden"
private const val FLAGS_IS_COLLECTION_PRIZE_KEY = "isCollectionPrize"
