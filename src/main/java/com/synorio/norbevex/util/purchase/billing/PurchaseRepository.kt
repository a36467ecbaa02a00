/*
 * Concrete Repository that only hands the server API to the base class.
 */
package com.synorio.norbevex.util.purchase.billing

import api.ServerApi as NorbevexApi

class PurchaseRepository(
    norbevexApi: NorbevexApi
) : Repository(norbevexApi)
