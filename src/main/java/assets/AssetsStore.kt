package assets

/** The store items whose art the asset downloads bring in. */
class AssetsStore(val storeRepository: app.calls.StoreRepository)
