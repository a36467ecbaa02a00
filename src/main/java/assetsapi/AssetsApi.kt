package assetsapi

/** The backend's assets service (made by the rest client). */
interface AssetsApi
