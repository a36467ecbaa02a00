package a7

typealias BaseViewModel = base.BaseViewModel
