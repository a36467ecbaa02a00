package request

import android.content.Context

/** An image load as the data mappers see it: the context its resources are resolved in. */
class FetchRequest(val context: Context)
