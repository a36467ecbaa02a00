package downloadsapi

import okhttp3.OkHttpClient

/** The plain HTTP client that asset files are fetched with (no API headers: files come from any host). */
class DownloadsApi {
    val client: OkHttpClient by lazy { OkHttpClient() }
}
