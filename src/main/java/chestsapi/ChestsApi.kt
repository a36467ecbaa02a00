package chestsapi

/** The backend's chests service (made by the rest client). */
interface ChestsApi
