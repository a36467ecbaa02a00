/*
 * Maps each element of a collection to an Int and fills an IntArray of the same size in iteration
 * order.
 */
package com.cyvazo.sdk.interaction

internal inline fun <T> Collection<T>.toIntArray(
    transform: (elem: T) -> Int
): IntArray {
    val resultArray = IntArray(size)
    forEachIndexed { index, element ->
        resultArray[index] = transform(element)
    }
    return resultArray
}
