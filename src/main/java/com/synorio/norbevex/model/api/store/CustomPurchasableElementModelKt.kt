/*
 * Builds a store item by merging a custom purchasable element with the server's copy of that item.
 */
@file:JvmName("CustomPurchasableElementModelKt")

package com.synorio.norbevex.model.api.store

import com.synorio.norbevex.store_api.StoreItemApiModel

/**
 * Id, currency and price come from the receiver's storeItem and coins from its reward; the three
 * checkout images and skuAndroid come from the server model.
 */
fun CustomPurchasableElementModel.combineWithStoreItem(storeItemApiModelFromServer: StoreItemApiModel): StoreItemApiModel =
    StoreItemApiModel(
        id = storeItem.id,
        currency = storeItem.currency,
        price = storeItem.price,
        coins = reward.coins,
        checkoutBackImage = storeItemApiModelFromServer.checkoutBackImage,
        checkoutItemImage = storeItemApiModelFromServer.checkoutItemImage,
        checkoutTriangleImage = storeItemApiModelFromServer.checkoutTriangleImage,
        skuAndroid = storeItemApiModelFromServer.skuAndroid
    )
