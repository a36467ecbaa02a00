package base

/** The key widget's base: the app's screen view model (same constructor). */
typealias HiltKeyWidgetViewModel = app.norbevex.viewmodel.BaseViewModel
