package app.skins

/** The skin repository, under the name its error and count helpers use. */
typealias SkinsMakeoverRepositoryImpl = SkinRepository
