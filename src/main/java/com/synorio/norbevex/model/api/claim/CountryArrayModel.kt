/*
 * Holds a mutable ArrayList of CountryModel entries under a single items field.
 */
package com.synorio.norbevex.model.api.claim

import java.util.ArrayList

class CountryArrayModel(
    val items: ArrayList<CountryModel>
)
