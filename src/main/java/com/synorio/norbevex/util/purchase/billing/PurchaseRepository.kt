package com.synorio.norbevex.util.purchase.billing

import app.api.NorbevexApi

/**
 * Concrete Repository that adds no members beyond the base class.
 */
class PurchaseRepository(
    norbevexApi: NorbevexApi
) : Repository(norbevexApi)
