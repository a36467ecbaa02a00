package developer

import kotlinx.coroutines.flow.MutableSharedFlow

/** The one-shot event flow of a view model (made by ImageLoader.create). */
typealias DeveloperMenuStateFlow = MutableSharedFlow<Any>
