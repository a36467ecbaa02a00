/*
 * Treats a request as public unless its URL contains "auth" or it is a POST whose URL string
 * starts with "user".
 */
package api.filter

import okhttp3.Request

fun Request.isPublicRequest(): Boolean {
  return !pathContains(
    "auth",
  ) &&
    !(
      url.toString().startsWith("user") &&
        method == "POST"
    )
}

fun Request.pathContains(
  item: String,
): Boolean = url.toString().contains(item)
