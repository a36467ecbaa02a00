package boostersapi

/** The backend's boosters service (made by the rest client). */
interface BoostersApi
