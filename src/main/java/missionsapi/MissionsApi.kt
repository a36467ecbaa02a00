package missionsapi

/** The backend's daily missions service; built by the rest client. */
interface MissionsApi
