/*
 * Only status code 1 counts as opened; the default 0 does not.
 */
@file:JvmName("FreebieShopStatusModelKt")

package com.synorio.norbevex.model.api.store

fun FreebieShopStatusModel.isOpened(): Boolean = status == 1
