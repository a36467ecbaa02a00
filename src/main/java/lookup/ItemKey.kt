package lookup

/** The skin file keys under the name the lookup interfaces use. */
typealias ItemKey = SkinAsset
