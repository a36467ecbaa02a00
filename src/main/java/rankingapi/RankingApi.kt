package rankingapi

/** The backend's ranking service; built by the rest client. */
interface RankingApi
