package network

/** Common type of the backend's Retrofit service interfaces; it declares no calls of its own. */
interface PrizeHeaderAnimator
